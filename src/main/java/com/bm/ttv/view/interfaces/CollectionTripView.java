package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.CollectionBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * 功能：我的收藏行程页面视图接口
 */

public interface CollectionTripView extends BasePaginationView {
    /**
     * reload true replaces the rows shown; false appends this page to them.
     */
    void rendCollectTripData(boolean reload, List<CollectionBean> collctionBeans);
}
