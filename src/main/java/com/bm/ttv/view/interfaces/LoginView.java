/*
 * Login screen callbacks: an input error message, success with the user data map and a login type,
 * and a default-password step for third-party login.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.MapData;
import com.corelibs.base.BaseView;

/**
 * 功能：登录页面视图接口
 */

public interface LoginView extends BaseView {
    void checkInputErr(String msg);

    void loginSuccess(MapData userMap, int type);

    /**
     * 第三方登录默认输入密码
     */
    void loginDefault();
}
