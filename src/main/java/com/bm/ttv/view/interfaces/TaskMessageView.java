package com.bm.ttv.view.interfaces;

import android.widget.TextView;

import com.bm.ttv.model.bean.MessageBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface TaskMessageView extends BaseView {
    void rendMessageList(List<MessageBean> messageBeanList);

    /**
     * The view sets the row's agree and refuse buttons from status and stores status on the row at position.
     */
    void showRefoundReuslt(TextView tvAgree, TextView tvNotAgree, int status, int position);
}
