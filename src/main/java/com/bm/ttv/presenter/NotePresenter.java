package com.bm.ttv.presenter;

import com.bm.ttv.view.interfaces.NoteView;
import com.corelibs.base.BasePresenter;

/**
 * Presenter for the note view; it makes no requests and onStart is empty.
 */
public class NotePresenter extends BasePresenter<NoteView> {
    @Override
    public void onStart() {

    }
}
