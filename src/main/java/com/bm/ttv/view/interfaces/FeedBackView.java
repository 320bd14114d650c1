/*
 * Feedback screen callbacks: an input error message to show, or submission success.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：意见反馈页面视图接口
 */

public interface FeedBackView extends BaseView {
    void checkInputErr(String msg);

    void sibmitSuccess();
}
