package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.CollectionBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * 功能：我的收藏游记页面视图接口
 */

public interface CollectionNoteView extends BasePaginationView {
    /**
     * keepCurrentData tells whether rows already shown stay when this page is rendered.
     */
    void rendCollectNoteData(boolean keepCurrentData, List<CollectionBean> collctionBeans);
}
