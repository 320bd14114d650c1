package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

public interface SettingView extends BaseView {
    void renderAboutApp(String url);
    /**
     * Receives a help page URL, kept separate from the about page URL.
     */
    void renderHelpUrl(String url);
}
