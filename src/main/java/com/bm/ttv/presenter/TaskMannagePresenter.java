/*
 * Listens on the RxBus TASK_MANNAGE channel for Integer tab indexes and switches the attached view
 * to the matching tab. The subscription is registered on each view attach and is bound to the
 * presenter lifecycle.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.view.interfaces.TaskMannageView;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.rxbus.RxBus;

public class TaskMannagePresenter extends BasePresenter<TaskMannageView> {

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        registSelectTabEvent();
    }

    private void registSelectTabEvent() {
        RxBus.getDefault().toObservable(Integer.class, RxBusClass.TASK_MANNAGE)
                .compose(this.<Integer>bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        // 0 selects sent tasks, 1 robbed tasks and 2 sent trips; any other value,
                        // such as 3, falls to the default branch and is ignored. A null Integer
                        // would throw when it is unboxed here.
                        switch (data) {
                            case 0:
                                view.selectSendTask();
                                break;
                            case 1:
                                view.selectRobbedTask();
                                break;
                            case 2:
                                view.selectSendTrip();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
