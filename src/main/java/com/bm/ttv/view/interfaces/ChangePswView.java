/*
 * Password change callbacks: either success or an input error message to show.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：修改密码页面视图接口
 */

public interface ChangePswView extends BaseView {

    void changePswSuccess( );

    void showInputErr(String msg);
}
