/*
 * Presenter for the information details view; it makes no requests and onStart is empty.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.view.interfaces.InformationDetailsView;
import com.corelibs.base.BasePresenter;

public class InformationDetailsPresenter extends BasePresenter<InformationDetailsView> {
    @Override
    public void onStart() {

    }
}
