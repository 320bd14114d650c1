/*
 * Message screen callbacks: render one ad, the message list, and the current user's info.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.AdBean;
import com.bm.ttv.model.bean.MessageBean;
import com.bm.ttv.model.bean.User;
import com.corelibs.base.BaseView;

import java.util.List;

/**
 * 功能：消息页面视图接口
 */

public interface MessageView extends BaseView {
    void rendAd(AdBean adBean);

    void rendMessageList(List<MessageBean> messageBeen);

    void renderUserInfo(User user);
}
