/*
 * Runs a paged keyword search for attractions and shows the results in a pull-to-refresh list with
 * load-more. The keyword from the launch intent is kept in key and sent with every request. A
 * first page goes out with true and replaces the rows; a next page goes out with false and is
 * appended. The presenter drives the list's state through showLoading, hideLoading,
 * onLoadingCompleted, onAllPageLoaded and showEmpty.
 */
package com.bm.ttv.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.adapter.NearbyResortAdapter;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.presenter.SearchResultPresenter;
import com.bm.ttv.view.interfaces.SearchResultView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.recycler.EnhancesRecyclerView;

import java.util.List;

/**
 * 搜索结果. The attractions matching the keyword passed at launch, paged; a row opens the
 * attraction's detail.
 */
public class SearchResultActivity extends BaseActivity<SearchResultView, SearchResultPresenter> implements SearchResultView, PtrAutoLoadMoreLayout.RefreshLoadCallback {
    private static final String EXTRA_KEY = "EXTRA_KEY";

    private PtrAutoLoadMoreLayout<EnhancesRecyclerView> ptrHome;
    private NearbyResortAdapter adapter;
    /**
     * The keyword from the intent, also used as the title; the same value is sent by the first
     * load, each refresh and each load-more.
     */
    private String key;

    public static Intent getLaunchIntent(Context context, String key) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        key = getIntent().getStringExtra(EXTRA_KEY);
        ((TextView) findViewById(R.id.tv_title)).setText(key);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This generic cast is the reason init suppresses unchecked warnings.
        ptrHome = (PtrAutoLoadMoreLayout<EnhancesRecyclerView>) findViewById(R.id.ptr_home);
        adapter = new NearbyResortAdapter(this);
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.setRefreshLoadCallback(this);
        // The first page is asked for here; later pages come from onLoading.
        presenter.search(key, true);
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Load-more is switched back on because onAllPageLoaded switches it off after the last
        // page, and a fresh search starts again from the first.
        ptrHome.enableLoading();
        // A refresh the layout marks as automatic sends no search; only a pull by hand does.
        if (!frame.isAutoRefresh()) {
            presenter.search(key, true);
        }
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.search(key, false);
    }

    @Override
    public void renderResult(boolean refresh, List<Attraction> attractions) {
        if (refresh) {
            adapter.replaceAll(attractions);
        } else {
            adapter.addAll(attractions);
        }
    }

    @Override
    public void showEmpty() {
        // With no match the earlier rows are dropped, so old results are not left on screen.
        adapter.clear();
        ToastMgr.show("未搜索到结果");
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
        ptrHome.disableLoading();
    }
}
