/*
 * Task detail callbacks: render the task, flip the collected state, and enable or disable the
 * button.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.TaskBean;
import com.corelibs.base.BaseView;

public interface TaskDetailsView extends BaseView {

    void rendTaskDetail(TaskBean taskBean);//渲染任务
    void changeCollectStatus(boolean isCollect);
    void setButtonStatus(boolean isEnable);
}
