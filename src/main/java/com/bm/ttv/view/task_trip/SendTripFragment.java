/*
 * Lists the current user's sent trips in a paged pull-to-refresh list loaded through
 * SendTripPresenter, which delivers data to rendSenTrip and drives the loading hooks. Tapping a
 * row opens the trip details screen for a result, and a RESULT_OK return reloads the list from the
 * start. A manual pull requests a fresh load, and scrolling to the end requests the next page to
 * append.
 */
package com.bm.ttv.view.task_trip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.ttv.R;
import com.bm.ttv.adapter.TripAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.TripBean;
import com.bm.ttv.presenter.SendTripPresenter;
import com.bm.ttv.view.interfaces.SendTripView;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class SendTripFragment extends BaseFragment<SendTripView, SendTripPresenter>
        implements SendTripView, AdapterView.OnItemClickListener, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<ListView> ptrHome;

    /**
     * This request code links the details activity's result back to this fragment in
     * onActivityResult.
     */
    private static final int CODE = 1992;
    private TripAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_send_trip;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        presenter.getSendTrip(true, UserHelper.getUserId());
    }

    private void initView() {
        adapter = new TripAdapter(getContext());
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.getPtrView().setOnItemClickListener(this);
        ptrHome.setRefreshLoadCallback(this);
    }

    @Override
    protected SendTripPresenter createPresenter() {
        return new SendTripPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivityForResult(TripDetailsActivity.getLaunchIntent(getContext(),true, adapter.getItemId(position)), CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the request started by onItemClick reloads the list. Other
        // request codes or a cancel leave it unchanged.
        if (requestCode == CODE && resultCode == Activity.RESULT_OK) {
            presenter.getSendTrip(true,UserHelper.getUserId());
        }
    }

    @Override
    public void rendSenTrip(boolean reload, List<TripBean> data) {
        // reload replaces the rows; otherwise the new page is appended after the existing ones.
        if (reload) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }


    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.getSendTrip(false, UserHelper.getUserId());
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Re-enables the load-more that onAllPageLoaded may have turned off. An automatic refresh
        // sends no request here.
        ptrHome.enableLoading();
        if (!frame.isAutoRefresh()) {
            presenter.getSendTrip(true, UserHelper.getUserId());
        }
    }


    @Override
    public void showLoading() {
        ptrHome.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptrHome.complete();
    }

    @Override
    public void onLoadingCompleted() {
        ptrHome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops further load-more requests after the last page.
        ptrHome.disableLoading();
    }

}
