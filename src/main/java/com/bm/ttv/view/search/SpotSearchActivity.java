/*
 * Searches attractions by keyword and lists them in a recycler view inside a load-more container.
 * search() hides the keyboard and asks SpotSearchPresenter for the first page. Reaching the end of
 * the list calls onLoading, which asks for the next page. The presenter answers with
 * renderAttentions, which replaces the list for a first page and appends otherwise, or with
 * showEmptyView. It also drives the loader through showLoading, hideLoading, onLoadingCompleted
 * and onAllPageLoaded.
 */
package com.bm.ttv.view.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.NearbyResortAdapter;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.presenter.SpotSearchPresenter;
import com.bm.ttv.view.interfaces.SpotSearchView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.recycler.EnhancesRecyclerView;

import java.util.List;

public class SpotSearchActivity extends BaseActivity<SpotSearchView, SpotSearchPresenter> implements SpotSearchView, PtrAutoLoadMoreLayout.RefreshLoadCallback, TextView.OnEditorActionListener {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<EnhancesRecyclerView> ptrHome;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private NearbyResortAdapter nearbyResortAdapter;
    private LocationHelper.Location result;

    @Override
    protected int getLayoutId() {
        return R.layout.act_sport_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.search);
        nearbyResortAdapter = new NearbyResortAdapter(this);
        ptrHome.getPtrView().setAdapter(nearbyResortAdapter);
        ptrHome.setRefreshLoadCallback(this);
        // Pull-to-refresh is disabled, so a new first page comes only from search().
        ptrHome.setCanRefresh(false);
        etSearch.setOnEditorActionListener(this);

    }

    @Override
    protected SpotSearchPresenter createPresenter() {
        return new SpotSearchPresenter();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_search)
    public void search() {
        String sreach = getText(etSearch);
        // Empty text returns before the keyboard is touched and sends no request.
        if (TextUtils.isEmpty(sreach)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden by using the window token of the focused view.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // true marks this as a first page, so its result replaces the list in renderAttentions.
        presenter.getSearchData(true, sreach);
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Requests the next page; unlike search(), it passes no keyword and no first-page flag.
        presenter.getSearchData();
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Any refresh ends at once without a request, since only search() loads a first page.
        ptrHome.complete();
    }

    @Override
    public void renderAttentions(boolean isRefresh, List<Attraction> attentionList) {
        if (isRefresh) {
            // A first page replaces the list and later pages append. For example, 10 rows plus a
            // page of 10 give 20.
            nearbyResortAdapter.replaceAll(attentionList);
        } else {
            nearbyResortAdapter.addAll(attentionList);
        }
    }

    @Override
    public void showEmptyView() {
        // Old results are cleared before the toast, so an empty search shows an empty list.
        nearbyResortAdapter.clear();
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
        // Stops further load-more calls; nothing in this class enables loading again.
        ptrHome.disableLoading();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // true is returned for every editor action, so the field consumes them all; only the
        // search action runs search().
        return true;
    }
}
