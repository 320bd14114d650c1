/*
 * Holds one trip record as public fields, written through default Java serialization and
 * identified through IdObject by its long id. There is no hand-kept field order to maintain.
 */
package com.bm.ttv.model.bean;

import com.corelibs.utils.adapter.IdObject;

import java.io.Serializable;
import java.util.List;

public class TripBean implements Serializable, IdObject {

    public long id;
    public long memberId;
    public String startAddress;
    public String endAddress;
    public String startDate;
    public String endDate;
    public String startCountryId;
    public String startCountryName;
    public String endCountryId;
    public String endCountryName;
    public String isClose;
    public String title;
    public String instruction;
    public String createDate;
    /**
     * The nine single image fields sit beside imgList as separate fields, and the code does not
     * link the two.
     */
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String img5;
    public String img6;
    public String img7;
    public String img8;
    public String img9;
    public String nicName;
    public String countryName;
    public String commentCount;
    public List<String> imgList;
    /**
     * A raw List: serialization throws NotSerializableException if any element is not
     * Serializable.
     */
    public List commentList;
    public int clickCount;
    public int isStore;

    @Override
    public long getId() {
        return id;
    }
}
