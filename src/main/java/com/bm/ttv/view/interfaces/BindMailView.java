/*
 * Email binding callbacks: each code countdown tick and its end, an input error message, and bind
 * success with a type.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：绑定邮箱页面视图接口
 */

public interface BindMailView extends BaseView {

    void countDown(Integer integer);

    void countDownComplete();

    void checkInputErr(String msg);

    void bindSuccess(int type);

}
