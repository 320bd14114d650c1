package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.FanseBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * 功能：黑名单页面视图接口
 */

public interface BlackListView extends BasePaginationView {

    /**
     * keepCurrentData tells whether rows already shown stay when this page is rendered.
     */
    void renderBlackList(boolean keepCurrentData, List<FanseBean> notes);

    void removeBlackSuccess(int index);
}
