package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

public interface SettingView extends BaseView {
    void renderAboutApp(String content);
    /**
     * Receives a help page URL, kept separate from the about text.
     */
    void renderHelpUrl(String url);
}
