/*
 * Presenter for the add-address view; onStart does nothing and no requests are made.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.view.interfaces.AddAddressView;
import com.corelibs.base.BasePresenter;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    @Override
    public void onStart() {

    }
}
