package com.bm.ttv.presenter;

import com.bm.ttv.view.interfaces.MyCollectionView;
import com.corelibs.base.BasePresenter;

/**
 * Presenter for the collection view; it makes no requests and onStart is empty.
 */
public class MyCollectionPresenter extends BasePresenter<MyCollectionView> {
    @Override
    public void onStart() {

    }
}
