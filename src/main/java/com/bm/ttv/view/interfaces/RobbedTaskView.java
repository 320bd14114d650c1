package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.ReceiverTaskBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface RobbedTaskView extends BasePaginationView {
    /**
     * reload true replaces the rows shown; false appends this page to them.
     */
    void rendReceiveTask(boolean reload, List<ReceiverTaskBean> taskBeanList);

    void showEmpty();
}
