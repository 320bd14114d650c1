/*
 * Callbacks for an audio playback screen: attraction details, each player state change and the
 * current position. getAttractionId lets the presenter read the attraction id from the view.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Attraction;
import com.corelibs.base.BaseView;

public interface VoicePlayView extends BaseView {
    void renderAttractionDetail(Attraction attraction);
    void onMusicPrepare();
    void onMusicPlay();
    void onMusicPause();
    void onMusicError();
    void onMusicComplete();
    void renderCurrentPosition(int position);
    long getAttractionId();
}
