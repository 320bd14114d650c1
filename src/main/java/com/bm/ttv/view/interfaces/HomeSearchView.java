/*
 * Home search callbacks: render the presenter's SearchBean results, or show the empty state when
 * there are none.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.presenter.HomeSearchPresenter;
import com.corelibs.base.BaseView;

import java.util.List;

/**
 * 功能：首页搜索页面视图接口
 */

public interface HomeSearchView extends BaseView {

    void renderDate( List<HomeSearchPresenter.SearchBean> resultList);

    void showEmpty();
}
