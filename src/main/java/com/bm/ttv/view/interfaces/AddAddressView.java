package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：添加地址页面视图接口
 */

public interface AddAddressView extends BaseView{
}
