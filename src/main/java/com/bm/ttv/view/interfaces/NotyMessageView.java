/*
 * Notification centre callback that renders the list of messages received.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.MessageBean;
import com.corelibs.base.BaseView;

import java.util.List;

/**
 * 功能：通知中心页面视图接口
 */

public interface NotyMessageView extends BaseView {
    void rendMessageList(List<MessageBean> messageBeen);
}
