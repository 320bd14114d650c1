package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：联系我们页面视图接口
 */

public interface ContactUsView extends BaseView {
}
