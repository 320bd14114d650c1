/*
 * Paginated list of posted task orders with a refresh flag, an empty-state call, and four select
 * callbacks named for the wait, doing, finish and refund states.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.SendTaskBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface SendTaskView extends BasePaginationView {
    void rendTaskOrder(boolean isRefresh, List<SendTaskBean> sendTaskBeanList);

    void selectWait();

    void selectDoing();

    void selectFinish();

    void selectRefund();
    void showEmpty();
}
