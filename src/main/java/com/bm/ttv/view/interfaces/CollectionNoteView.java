package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.CollectionBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * 功能：我的收藏游记页面视图接口
 */

public interface CollectionNoteView extends BasePaginationView {
    /**
     * reload true replaces the rows shown; false appends this page to them.
     */
    void rendCollectNoteData(boolean reload, List<CollectionBean> collctionBeans);
}
