/*
 * Hosts the fl_note layout with a NotePresenter through BaseFragment; init does no setup of its
 * own, so the fragment adds nothing beyond that layout and presenter.
 */
package com.bm.ttv.view.mine;

import android.os.Bundle;

import com.bm.ttv.R;
import com.bm.ttv.presenter.NotePresenter;
import com.bm.ttv.view.interfaces.NoteView;
import com.corelibs.base.BaseFragment;

public class NoteFragment extends BaseFragment<NoteView, NotePresenter>
        implements NoteView {
    @Override
    protected int getLayoutId() {
        return R.layout.fl_note;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected NotePresenter createPresenter() {
        return new NotePresenter();
    }
}
