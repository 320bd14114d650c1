/*
 * Lists the user's collected trips in a pull-to-refresh ListView with load-more, and opens
 * TripDetailsActivity for a tapped row. Resume and user pulls call CollectionTripPresenter with
 * true as the first argument, load-more with false, and every call passes 2 as the third.
 * rendCollectTripData swaps in the whole list when reload is true and appends the received page
 * otherwise. onLoadingCompleted and hideLoading both end the refresh, while onAllPageLoaded turns
 * load-more off.
 */
package com.bm.ttv.view.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CollectTripAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.CollectionBean;
import com.bm.ttv.presenter.CollectionTripPresenter;
import com.bm.ttv.view.interfaces.CollectionTripView;
import com.bm.ttv.view.task_trip.TripDetailsActivity;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class CollectionTripFragment extends BaseFragment<CollectionTripView,CollectionTripPresenter> implements CollectionTripView, AdapterView.OnItemClickListener, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<ListView> ptrHome;
    private CollectTripAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_colletion_trip;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requested on every resume, so trips collected or removed on another screen show up on
        // return.
        presenter.getCollectTripList(true, UserHelper.getUserId(),2);
    }

    private void initListView() {
        adapter=new CollectTripAdapter(getContext());
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.getPtrView().setOnItemClickListener(this);
        ptrHome.setRefreshLoadCallback(this);
    }

    @Override
    protected CollectionTripPresenter createPresenter() {
        return new CollectionTripPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The detail screen gets the adapter's id for the tapped row, with the click position used
        // directly as the adapter index.
        startActivity(TripDetailsActivity.getLaunchIntent(getContext(),adapter.getItemId(position)));
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.getCollectTripList(false, UserHelper.getUserId(),2);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Load-more is re-enabled first because onAllPageLoaded may have disabled it during the
        // previous set of pages.
        ptrHome.enableLoading();
        if (!frame.isAutoRefresh())
            presenter.getCollectTripList(true,UserHelper.getUserId(),2);
    }

    @Override
    public void rendCollectTripData(boolean reload, List<CollectionBean> myStoreList) {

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
