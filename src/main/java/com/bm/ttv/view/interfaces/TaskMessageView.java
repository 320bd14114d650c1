package com.bm.ttv.view.interfaces;

import android.widget.TextView;

import com.bm.ttv.model.bean.MessageBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface TaskMessageView extends BaseView {
    void rendMessageList(List<MessageBean> messageBeanList);

    /**
     * The view fills the two passed TextViews from status and type.
     */
    void showRefoundReuslt(TextView refundType, TextView result, int status, int type);
}
