/*
 * Callbacks a registration screen implements so its presenter can report bad input, code sending,
 * countdown ticks and their end, and a successful register or login.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

public interface RegistView extends BaseView{
    /**账号不合法*/
    void accountErr();
    /**密码错误*/
    void pswErr();
    /**验证码错误*/
    void codeError(String message);
    /**注册成功*/
    void registerSuccess(String account,String password,int type);
    /**获取验证码成功*/
    void getCodeSuccess();
    /**登陆成功*/
    void loginSuccess();
    /**开始倒计时*/
    void countDown(int time);
    /**结束倒计时*/
    void countDownComplete();

    void renderRegisteUrl(String str);

}
