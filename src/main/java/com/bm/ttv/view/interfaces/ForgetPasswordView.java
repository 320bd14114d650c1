/*
 * Forgotten-password callbacks for account, password and repeated-password errors, a code error
 * message, code sent, countdown ticks and their end, and reset success.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：忘记密码页面视图接口
 */

public interface ForgetPasswordView extends BaseView {


    void AccountError();

    void pswErr();

    void countDown(int time);

    void countDownComplete();

    void codeError(String msg);

    void resetPswSuccess();

    void pswAgainErr();

    void getCodeSuccess();
}
