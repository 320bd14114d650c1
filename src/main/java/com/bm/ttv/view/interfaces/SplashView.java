/*
 * The two screens a splash presenter can route to after startup.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

public interface SplashView extends BaseView {
    void toMain();
    void toGuilder();
}
