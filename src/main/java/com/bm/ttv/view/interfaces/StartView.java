/*
 * Launch-screen callbacks through which the presenter routes to the guide page or the main page.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

public interface StartView extends BaseView {
    /** 进入向导页面 */
    void toGuilder();
    /** 进入主页面 */
    void toMain();
}
