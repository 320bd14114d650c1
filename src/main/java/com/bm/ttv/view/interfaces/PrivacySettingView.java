package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：隐私设置页面视图接口
 */

public interface PrivacySettingView extends BaseView {
}
