package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：聊天页面视图接口
 */

public interface ChatView extends BaseView {
}
