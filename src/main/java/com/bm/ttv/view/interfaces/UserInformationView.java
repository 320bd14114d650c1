/*
 * Profile callbacks: render the user, confirm an info update, and receive the new avatar string on
 * success.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.User;
import com.corelibs.base.BaseView;

public interface UserInformationView extends BaseView {
    void renderUserInfo(User user);

    void updateInfoSuccess();

    void updateIconSuccess(String avatar);
}
