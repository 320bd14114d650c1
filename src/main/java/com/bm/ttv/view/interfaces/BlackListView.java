package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.FanseBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * 功能：黑名单页面视图接口
 */

public interface BlackListView extends BasePaginationView {

    /**
     * reload true replaces the rows shown; false appends this page to them.
     */
    void renderBlackList(boolean reload, List<FanseBean> fanseBeans);

    void removeBlackSuccess(int index);
}
