package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：主界面视图接口
 */

public interface MainView extends BaseView {
}
