/*
 * Three callbacks that select the sent-task, sent-trip or robbed-task section.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

public interface TaskMannageView  extends BaseView{
    void selectSendTask();

    void selectSendTrip();

    void selectRobbedTask();
}
