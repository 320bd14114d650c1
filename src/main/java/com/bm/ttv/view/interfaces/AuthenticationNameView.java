/*
 * Callbacks for real-name verification: show the stored verification info, report an input-check
 * message and confirm submission.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.AuthenticRelationBean;
import com.corelibs.base.BaseView;

/**
 * 功能：实名认证页面视图接口
 */

public interface AuthenticationNameView extends BaseView {
    void renduthenticationInfo(AuthenticRelationBean authenticationName);

    void checkInputInfo(String msg);

    void sumbitSuccess();
}
