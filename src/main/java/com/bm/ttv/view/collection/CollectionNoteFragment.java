/*
 * Shows the user's collected notes in a two-column staggered grid with pull-to-refresh and
 * load-more. Each resume and each user pull asks CollectionNotePresenter for the list with true as
 * the first argument, and load-more asks with false. The presenter answers through
 * rendCollectNoteData, whose reload flag picks replacing over appending. It also answers through
 * the loading callbacks, which stop the spinner or turn off load-more once every page has arrived.
 */
package com.bm.ttv.view.collection;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.Bind;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CollectionNoteAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.CollectionBean;
import com.bm.ttv.presenter.CollectionNotePresenter;
import com.bm.ttv.view.interfaces.CollectionNoteView;
import com.bm.ttv.widget.GridItemDecoration;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreRecyclerView;

import java.util.List;

public class CollectionNoteFragment extends BaseFragment<CollectionNoteView,CollectionNotePresenter> implements CollectionNoteView, PtrAutoLoadMoreLayout.RefreshLoadCallback {


    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<AutoLoadMoreRecyclerView> ptrHome;
    private CollectionNoteAdapter adapter;



    @Override
    protected int getLayoutId() {
        return R.layout.fg_colletion_note;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        initRecycleView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so the grid is refreshed after returning from another
        // screen; the user id is read from UserHelper at call time.
        presenter.getNoteCollectList(true, UserHelper.getUserId(),0);
    }

    private void initRecycleView() {
        adapter = new CollectionNoteAdapter(getActivity());
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.setRefreshLoadCallback(this);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getContext(), (int) getResources().getDimension(R.dimen.driver_height));
        ptrHome.getPtrView().addItemDecoration(gridItemDecoration);
        // Two columns scrolling vertically; unlike a plain grid, a staggered layout lets items in
        // a row have different heights.
        ptrHome.getPtrView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }


    @Override
    protected CollectionNotePresenter createPresenter() {
        return new CollectionNotePresenter();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.getNoteCollectList(false, UserHelper.getUserId(),0);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Load-more is switched back on first, since onAllPageLoaded may have disabled it on the
        // previous pass.
        ptrHome.enableLoading();
        // A frame flagged as an auto refresh sends no request from here; only other refreshes
        // reload the list.
        if (!frame.isAutoRefresh())
            presenter.getNoteCollectList(true,UserHelper.getUserId(),0);
    }

    @Override
    public void rendCollectNoteData(boolean reload, List<CollectionBean> myStoreList) {
        if(reload){
            adapter.replaceAll(myStoreList);
        }else {
            adapter.addAll(myStoreList);
        }
    }

    @Override
    public void onLoadingCompleted() {
        ptrHome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrHome.disableLoading();
    }

    @Override
    public void showLoading() {
        ptrHome.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptrHome.complete();
    }
}
