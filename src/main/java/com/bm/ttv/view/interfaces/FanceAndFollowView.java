/*
 * Paginated fan and follow list callbacks. Each list renders a page of FanseBean rows with a
 * reload flag, and cleanDate clears the data shown.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.FanseBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * 功能：个人中心粉丝/关注列表页面视图接口
 */

public interface FanceAndFollowView extends BasePaginationView {
    void renderFanseList(boolean reload, List<FanseBean> fanseBeans);

    void renderFollowList(boolean reload, List<FanseBean> fanseBeans);

    void cleanDate();
}
