package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.RobbedTaskDetailBean;
import com.corelibs.base.BaseView;

public interface RobbedTaskDetailsView extends BaseView {
    void rendRobbedTaskDetail(RobbedTaskDetailBean robbedTaskDetailBean);
    /**
     * Receives the new price as the text to show.
     */
    void updatePriceSuccess(String price);
}
