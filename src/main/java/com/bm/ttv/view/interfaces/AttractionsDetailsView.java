/*
 * Callbacks for an attraction's detail screen: render the attraction and a position, report each
 * audio playback state, and supply the attraction id the presenter needs.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Attraction;
import com.corelibs.base.BaseView;

/**
 * 功能：景点详情页面视图接口
 */

public interface AttractionsDetailsView extends BaseView {
    void renderAttractionDetail(Attraction attraction);

    void renderCurrentPosition(int positon);

    void onMusicPlay();

    void onMusicPause();

    void onMusicPrepare();

    void onMusicError();

    void onMusicComplete();


    long getAttractionId();

}
