/*
 * View contract for screens that display a list of ads.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Ad;
import com.corelibs.base.BaseView;

import java.util.List;

public interface AdView extends BaseView {
    void renderAds(List<Ad> ads);
}
