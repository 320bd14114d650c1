package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：资讯详情页面视图接口
 */

public interface InformationDetailsView extends BaseView {
}
