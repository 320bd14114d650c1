/*
 * Callbacks for a posted task's detail screen: render the detail, then confirm completion, a
 * refund or closing.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.SendTaskDetailBean;
import com.corelibs.base.BaseView;

public interface SendTaskDetailsView extends BaseView {
    void rendSendTaskDetail(SendTaskDetailBean taskDetail);

    void ensureTaskComplete();

    void taskRefoundSuccess();

    void closeTaskSuccess();
}
