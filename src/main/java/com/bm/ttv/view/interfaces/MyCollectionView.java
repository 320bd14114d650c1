package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：我的收藏页面视图接口
 */

public interface MyCollectionView extends BaseView {
}
