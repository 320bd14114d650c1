package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：支付页面视图接口
 */

public interface PayView extends BaseView {
}
