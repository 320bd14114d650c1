/*
 * One callback that receives a User to display.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.User;
import com.corelibs.base.BaseView;

public interface ThriedInformationActivityView extends BaseView{

    void renderUserInfo(User user);
}
