/*
 * One screen serves three searches, chosen by the TYPE extra that getLaunchIntent sets: tasks,
 * trips or fellow travellers. The stored type decides the adapter, the input hint, which presenter
 * call search() makes and which detail screen a tapped row opens. Task and trip results are paged:
 * search() requests page one with the keyword, and onLoading asks for later pages. rendTaskList
 * and rendTripList then replace or append rows. Friend search returns a single list through
 * renderFirendsList, and following a user removes that row once the presenter confirms.
 */
package com.bm.ttv.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.SearchFriendAdapter;
import com.bm.ttv.adapter.TaskAdapter;
import com.bm.ttv.adapter.TripAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.FanseBean;
import com.bm.ttv.model.bean.TaskBean;
import com.bm.ttv.model.bean.TripBean;
import com.bm.ttv.presenter.SearchPresenter;
import com.bm.ttv.view.interfaces.SearchView;
import com.bm.ttv.view.mine.UserActivity;
import com.bm.ttv.view.task_trip.TaskDetailsActivity;
import com.bm.ttv.view.task_trip.TripDetailsActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.adapter.normal.BaseQuickAdapter;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchView, SearchPresenter> implements SearchView,
        PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemClickListener, SearchFriendAdapter.OnFollowListener, TextView.OnEditorActionListener {
    /**
     * These are the extra's key and values set by getLaunchIntent. The value stored in type picks
     * the adapter, hint, request and detail screen in every switch of this class.
     */
    public static final String TYPE = "type";
    public static final int TASK = 0;
    public static final int TRIP = 1;
    public static final int SEARCH_FRIEND = 2;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<ListView> ptrHome;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Declared as BaseQuickAdapter because it holds a TaskAdapter, TripAdapter or
     * SearchFriendAdapter, depending on type.
     */
    private BaseQuickAdapter adapter;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.search);
        // A missing extra gives -1, which matches none of the cases here or in the later switches.
        type = getIntent().getIntExtra(TYPE, -1);
        ptrHome.getPtrView().setOnItemClickListener(this);
        // Pull-to-refresh is turned off, so the first page is only requested through search().
        ptrHome.setCanRefresh(false);
        switch (type) {
            case TASK:
                adapter = new TaskAdapter(this);
                etSearch.setHint(R.string.input_search_task_keyword);
                break;
            case TRIP:
                adapter = new TripAdapter(this);
                etSearch.setHint(R.string.input_search_trip_keword);
                break;
            case SEARCH_FRIEND:
                tvTitle.setText("搜索驴友");
                adapter = new SearchFriendAdapter(this, this);
                etSearch.setHint(R.string.search_friend_by_nick);
                // Friend rows are shown without dividers between them.
                ptrHome.getPtrView().setDividerHeight(0);
                break;
        }
        etSearch.setOnEditorActionListener(this);
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.getPtrView().setOnItemClickListener(this);
        ptrHome.setRefreshLoadCallback(this);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_search)
    public void search() {
        if (TextUtils.isEmpty(getText(etSearch))){
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard by using the search field's own window token.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        switch (type) {
            case TASK:
                // Passing true asks for the first page of tasks for this keyword. Later pages come
                // from onLoading, which passes no keyword.
                presenter.searchTask(true, getText(etSearch));
                break;
            case TRIP:
                presenter.searchTrip(true, getText(etSearch));
                break;
            case SEARCH_FRIEND:
                // Friend search sends the keyword together with the signed-in user's id and is not
                // paged; onLoading and onRefreshing have no case for it.
                presenter.searchFriend(getText(etSearch), UserHelper.getUserId());
                break;
        }
    }

    @Override
    public void showEmpty() {
        // Old rows are cleared before the toast, so an empty result never leaves the previous list
        // on screen.
        adapter.clear();
        ToastMgr.show("未搜索到结果");
    }

    /**
     * Callers must pass TASK, TRIP or SEARCH_FRIEND; this value becomes the type read in init.
     */
    public static Intent getLaunchIntent(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each case passes the adapter's item id for the tapped row as the id of the task, trip or
        // user to open.
        switch (type) {
            case TASK:
                startActivity(TaskDetailsActivity.getLaunchIntent(this, adapter.getItemId(position)));
                break;
            case TRIP:
                startActivity(TripDetailsActivity.getLaunchIntent(this, adapter.getItemId(position)));
                break;
            case SEARCH_FRIEND:
                startActivity(UserActivity.getLaunchIntent(this, adapter.getItemId(position)));
                break;
        }
    }

    @Override
    public void renderFirendsList(List<FanseBean> list) {
        adapter.replaceAll(list);
    }

    @Override
    public void onFollowSuccess(int position) {
        // position is the value handed to onFollwListener and passed back by the presenter, so the
        // followed user's row is dropped from the list.
        adapter.remove(position);
        ToastMgr.show("关注成功");
    }

    @Override
    public void rendTaskList(boolean isRefresh, List<TaskBean> taskList) {
        // isRefresh true means a first page, which replaces the list; otherwise the page is
        // appended. For example, 10 shown tasks plus a next page of 10 make 20 rows.
        if (isRefresh) {
            adapter.replaceAll(taskList);
        } else {
            adapter.addAll(taskList);
        }
    }

    @Override
    public void rendTripList(boolean isRefresh, List<TripBean> tripList) {
        if (isRefresh) {
            adapter.replaceAll(tripList);
        } else {
            adapter.addAll(tripList);
        }
    }

    @Override
    public void onFollwListener(long userId, int position) {
        // Called by the follow button in SearchFriendAdapter; the presenter reports back through
        // onFollowSuccess with the same position.
        presenter.addFollow(userId, position);
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Requests the next page for tasks or trips; for friend search nothing is requested.
        switch (type) {
            case TASK:
                presenter.searchTask(false);
                break;
            case TRIP:
                presenter.searchTrip(false);
                break;
        }
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Re-enables load-more in case onAllPageLoaded turned it off for the previous result set.
        ptrHome.enableLoading();
        // A refresh flagged as automatic sends nothing, so page one is requested again only for a
        // refresh not started that way.
        if (!frame.isAutoRefresh()) {
            switch (type) {
                case TASK:
                    presenter.searchTask(true);
                    break;
                case TRIP:
                    presenter.searchTrip(true);
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // The presenter's loading state is shown with the container's refresh indicator.
        ptrHome.setRefreshing();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader and finishing a page both end the container's refresh or load-more
        // state.
        ptrHome.complete();
    }

    @Override
    public void onLoadingCompleted() {
        ptrHome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // No more pages remain, so load-more stays off until onRefreshing enables it again.
        ptrHome.disableLoading();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action, so the field consumes them all; only the search action
        // starts a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return true;

    }
}
