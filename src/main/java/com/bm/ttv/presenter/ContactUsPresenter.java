/*
 * Presenter for the contact-us view; it has no behaviour of its own.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.view.interfaces.ContactUsView;
import com.corelibs.base.BasePresenter;

/**
 * Description:  联系我们
 */
public class ContactUsPresenter extends BasePresenter<ContactUsView> {

    @Override
    public void onStart() {
    }
}
