/*
 * Lists the logged-in user's blacklist in pages and removes single members from it. Loads go
 * through the presenter with true for a first page and false for the next one, and come back
 * through renderBlackList. A removal passes the row's position to the presenter, which hands it
 * back to removeBlackSuccess so that exactly that row is taken out of the adapter. Refresh and
 * load-more state follow the presenter's calls to showLoading, hideLoading, onLoadingCompleted and
 * onAllPageLoaded.
 */
package com.bm.ttv.view.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.FanseBean;
import com.bm.ttv.presenter.BlackListPresenter;
import com.bm.ttv.view.interfaces.BlackListView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

/**
 * 黑名单. The members the user has blacklisted, paged; each row's remove button takes the member
 * off the list.
 */
public class BlackListActivity extends BaseActivity<BlackListView, BlackListPresenter> implements BlackListView, PtrAutoLoadMoreLayout.RefreshLoadCallback {
    private PtrAutoLoadMoreLayout<ListView> ptrHome;
    private QuickAdapter<FanseBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_black_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.black_list);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ptrHome = findViewById(R.id.ptr_home);
        // Rows come from item_black_list; item and position are final so the remove listener can
        // use them.
        adapter = new QuickAdapter<FanseBean>(this, R.layout.item_black_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FanseBean item, final int position) {
                // receiveId is the blacklisted member; the request also names the list's owner.
                helper.setImageUrl(R.id.iv_icon, item.icon, R.mipmap.rentou)
                        .setText(R.id.tv_name, item.nicName)
                        .setOnClickListener(R.id.tv_remove, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.removeBlack(UserHelper.getUserId(), item.receiveId, position);
                            }
                        });
            }
        };
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.setRefreshLoadCallback(this);
        // The first page, requested as the saved user.
        presenter.getBlackList(true, UserHelper.getUserId());
    }

    @Override
    protected BlackListPresenter createPresenter() {
        return new BlackListPresenter();
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Load-more is turned back on, since onAllPageLoaded may have turned it off after the last
        // page of an earlier list.
        ptrHome.enableLoading();
        // Only a pull by hand reloads; an automatic refresh does not send a second request.
        if (!frame.isAutoRefresh()) {
            presenter.getBlackList(true, UserHelper.getUserId());
        }
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // false tells the presenter this is a next page to append, not a reload.
        presenter.getBlackList(false, UserHelper.getUserId());
    }

    /**
     * The presenter passes its reload flag: true replaces the rows, false appends a page.
     */
    @Override
    public void renderBlackList(boolean reload, List<FanseBean> fanseBeans) {
        if (reload) {
            adapter.replaceAll(fanseBeans);
        } else {
            adapter.addAll(fanseBeans);
        }
    }

    @Override
    public void removeBlackSuccess(int index) {
        // index is the position the row's remove button passed to removeBlack.
        adapter.remove(index);
        ToastMgr.show("已移出黑名单");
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
