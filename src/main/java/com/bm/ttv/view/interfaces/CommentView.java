/*
 * Comment screen callbacks: an input error message to show, or submission success.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：评论页面视图接口
 */

public interface CommentView extends BaseView {

    void checkInputErr(String msg);

    void submitSuccess();
}
