package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.RobbedTaskDetailBean;
import com.corelibs.base.BaseView;

public interface RobbedTaskDetailsView extends BaseView {
    void rendRobbedTaskDetail(RobbedTaskDetailBean robbedTaskDetailBean);
    /**
     * Receives the id of the order whose price was updated.
     */
    void updatePriceSuccess(String orderId);
}
