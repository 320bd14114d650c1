/*
 * Task list item with id, price text, title and status, exposing its id through IdObject and
 * carrying no Parcelable code of its own.
 */
package com.bm.ttv.model.bean;

import com.corelibs.utils.adapter.IdObject;

public class ReceiverTaskBean implements IdObject {

    /**
     * id : 0
     * sumPrice : String
     * title : String
     * status : 0
     */

    public long id;
    public String sumPrice;
    public String title;
    public int status;


    @Override
    public long getId() {
        return id;
    }
}
