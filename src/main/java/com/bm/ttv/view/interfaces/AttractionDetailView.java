/*
 * View contract through which one attraction's details reach the screen.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Attraction;
import com.corelibs.base.BaseView;

public interface AttractionDetailView extends BaseView {
    void renderAttractionDetail(Attraction attraction);
}
