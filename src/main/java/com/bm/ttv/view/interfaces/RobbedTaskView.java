package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.ReceiverTaskBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface RobbedTaskView extends BasePaginationView {
    /**
     * hasData is passed alongside the list rather than worked out by the view.
     */
    void rendReceiveTask(boolean hasData, List<ReceiverTaskBean> taskBeanList);

    void showEmpty();
}
