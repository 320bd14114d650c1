package com.bm.ttv.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.FanseBean;
import com.bm.ttv.presenter.FanceAndFollowPresenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.view.interfaces.FanceAndFollowView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

/**
 * 关注/粉丝. The members a member follows ("follow") or the fans of a member ("fance"), paged; a
 * row opens that member's profile. The lists are asked for as the logged-in user.
 */
public class FanceAndFollowActivity extends BaseActivity<FanceAndFollowView, FanceAndFollowPresenter> implements FanceAndFollowView, PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemClickListener {
    private static final String TYPE = "type";
    private static final String IS_MINE = "isMine";
    private static final String MEMBER_ID = "memberId";
    private static final String TYPE_FOLLOW = "follow";

    private PtrAutoLoadMoreLayout<ListView> ptrHome;
    private QuickAdapter<FanseBean> adapter;

    private boolean isFollow;
    private long memberId;

    /**
     * @param type     "follow" for the members memberId follows, "fance" for its fans
     * @param isMine   whether memberId is the logged-in user (only the title differs)
     * @param memberId the member whose list is shown
     */
    public static Intent getLaunchIntent(Context context, String type, boolean isMine, long memberId) {
        Intent intent = new Intent(context, FanceAndFollowActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(IS_MINE, isMine);
        intent.putExtra(MEMBER_ID, memberId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_fance_follow;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        isFollow = TYPE_FOLLOW.equals(getIntent().getStringExtra(TYPE));
        boolean isMine = getIntent().getBooleanExtra(IS_MINE, false);
        memberId = getIntent().getLongExtra(MEMBER_ID, 0);

        ((TextView) findViewById(R.id.tv_title)).setText(isFollow
                ? (isMine ? R.string.my_follow : R.string.his_follow)
                : (isMine ? R.string.my_fans : R.string.his_fans));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ptrHome = findViewById(R.id.ptr_home);
        adapter = new QuickAdapter<FanseBean>(this, R.layout.item_friend) {
            @Override
            protected void convert(BaseAdapterHelper helper, FanseBean item, int position) {
                // The friend row without its follow button (only the friend search shows it).
                helper.setImageUrl(R.id.iv_icon, item.icon, R.mipmap.rentou)
                        .setText(R.id.tv_name, item.nicName)
                        .setVisible(R.id.tv_follow, false);
            }
        };
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.getPtrView().setOnItemClickListener(this);
        ptrHome.setRefreshLoadCallback(this);
        load(true);
        // A follow or unfollow made from a profile opened here changes the list.
        RxBus.getDefault().toObservable(RxBusClass.FOLLOW_CHANGE_EVENT.class)
                .compose(this.<RxBusClass.FOLLOW_CHANGE_EVENT>bindToLifecycle())
                .subscribe(new RxBusSubscriber<RxBusClass.FOLLOW_CHANGE_EVENT>() {
                    @Override
                    public void receive(RxBusClass.FOLLOW_CHANGE_EVENT event) {
                        load(true);
                    }
                });
    }

    @Override
    protected FanceAndFollowPresenter createPresenter() {
        return new FanceAndFollowPresenter();
    }

    private void load(boolean reload) {
        if (isFollow) {
            presenter.getFollowList(reload, UserHelper.getUserId(), memberId);
        } else {
            presenter.getFanseList(reload, UserHelper.getUserId(), memberId);
        }
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        ptrHome.enableLoading();
        if (!frame.isAutoRefresh()) {
            load(true);
        }
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        load(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemId is FanseBean.getId(): the other member of the relation.
        startActivity(UserActivity.getLaunchIntent(this, adapter.getItemId(position)));
    }

    /**
     * The presenter passes its reload flag: true replaces the rows, false appends a page.
     */
    @Override
    public void renderFanseList(boolean reload, List<FanseBean> fanseBeans) {
        render(reload, fanseBeans);
    }

    @Override
    public void renderFollowList(boolean reload, List<FanseBean> fanseBeans) {
        render(reload, fanseBeans);
    }

    private void render(boolean reload, List<FanseBean> fanseBeans) {
        if (reload) {
            adapter.replaceAll(fanseBeans);
        } else {
            adapter.addAll(fanseBeans);
        }
    }

    @Override
    public void cleanDate() {
        adapter.clear();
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
