/*
 * Presenter for the sent-trip detail view; it holds no state, makes no requests, and its onStart
 * does nothing.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.view.interfaces.SendTripDetailsView;
import com.corelibs.base.BasePresenter;

public class SendTripDetailsPresenter extends BasePresenter<SendTripDetailsView> {


    @Override
    public void onStart() {

    }

}
