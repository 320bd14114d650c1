package com.bm.ttv.presenter;

import com.bm.ttv.view.interfaces.PayView;
import com.corelibs.base.BasePresenter;

/**
 * Presenter for the pay view; it creates no API and only calls the base attach.
 */
public class PayPresenter extends BasePresenter<PayView> {
    @Override
    public void onStart() {

    }
    @Override
    protected void onViewAttach() {
        super.onViewAttach();
    }
}
