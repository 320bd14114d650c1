/*
 * Shows the tasks the current user has received, filtered by four status tabs whose codes 0 to 3
 * are held in the shared status field. That one field picks the highlighted tab, goes with every
 * presenter request, sets each row's label and colour, and is passed to the detail screen on item
 * click. The presenter answers through rendReceiveTask: a reload replaces the rows, otherwise the
 * next page is appended. Pull-to-refresh asks for a reload, scrolling to the end asks for more,
 * and onAllPageLoaded turns load-more off until the next refresh turns it back on.
 */
package com.bm.ttv.view.task_trip;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.ReceiverTaskBean;
import com.bm.ttv.presenter.RobbedTaskPresenter;
import com.bm.ttv.view.interfaces.RobbedTaskView;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class RobbedTaskFragment extends BaseFragment<RobbedTaskView, RobbedTaskPresenter>
        implements RobbedTaskView, AdapterView.OnItemClickListener, PtrAutoLoadMoreLayout.RefreshLoadCallback {
    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<ListView> ptrHome;
    @Bind(R.id.tab_waiting)
    RelativeLayout tabWaiting;
    @Bind(R.id.tab_doing)
    RelativeLayout tabDoing;
    @Bind(R.id.tab_finish)
    RelativeLayout tabFinish;
    @Bind(R.id.tab_fail)
    RelativeLayout tabFail;
    private QuickAdapter<ReceiverTaskBean> adapter;
    /**
     * Tab codes, from onClick: 0 waiting, 1 doing, 2 finish, 3 fail; the default 0 matches the tab
     * selected in init.
     */
    private int status = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_robbed_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabWaiting.setSelected(true);
        // The adapter must exist before the first request, since the presenter's results are
        // written into it.
        initListView();
        presenter.getReceiveTask(true, UserHelper.getUserId(), status);
    }

    @Override
    protected RobbedTaskPresenter createPresenter() {
        return new RobbedTaskPresenter();
    }

    private void initListView() {
        adapter = new QuickAdapter<ReceiverTaskBean>(getContext(), R.layout.item_send_task) {
            @Override
            protected void convert(BaseAdapterHelper helper, ReceiverTaskBean item, int position) {
                // The label comes from the active tab, not the item, because every row on screen
                // was fetched for that tab; for example status 2 gives the "location" colour with
                // the finished text.
                int id = 0;
                if (RobbedTaskFragment.this.status == 0) {
                    id = R.color.text_simple_blue;
                    helper.setText(R.id.tv_status, "等待中");
                } else if (RobbedTaskFragment.this.status == 1) {
                    id = R.color.mine_red_text;
                    helper.setText(R.id.tv_status, "进行中");
                } else if (RobbedTaskFragment.this.status == 2) {
                    id = R.color.location;
                    helper.setText(R.id.tv_status, "已完成");
                } else if (RobbedTaskFragment.this.status == 3) {
                    id = R.color.oragin;
                    helper.setText(R.id.tv_status, "任务失败");
                }
                // The price is the item's sumPrice after a yuan sign, so 12.5 shows as "￥12.5".
                helper.setTextColor(R.id.tv_status, RobbedTaskFragment.this.getResources().getColor(id))
                        .setText(R.id.tv_name, item.title)
                        .setText(R.id.tv_price, "￥" + item.sumPrice);
            }
        };
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.getPtrView().setOnItemClickListener(this);
        // Item clicks and refresh and load-more events all come back to this fragment.
        ptrHome.setRefreshLoadCallback(this);
    }

    @OnClick({R.id.tab_waiting, R.id.tab_doing, R.id.tab_finish, R.id.tab_fail})
    public void onClick(View view) {
        // Clearing all four first leaves exactly the tapped tab selected.
        cleanAllSelect();
        switch (view.getId()) {
            case R.id.tab_waiting:
                tabWaiting.setSelected(true);
                status = 0;
                break;
            case R.id.tab_doing:
                tabDoing.setSelected(true);
                status = 1;
                break;
            case R.id.tab_finish:
                tabFinish.setSelected(true);
                status = 2;
                break;
            case R.id.tab_fail:
                tabFail.setSelected(true);
                status = 3;
                break;
        }
        // reload is true so the new tab's rows replace the previous tab's rows instead of being
        // appended to them.
        presenter.getReceiveTask(true, UserHelper.getUserId(), status);
    }

    private void cleanAllSelect() {
        tabWaiting.setSelected(false);
        tabDoing.setSelected(false);
        tabFinish.setSelected(false);
        tabFail.setSelected(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(RobbedTaskDetailsActivity.getLaunchIntent(getContext(), status, adapter.getItemId(position)));
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // reload false makes rendReceiveTask append this page to the rows already shown.
        presenter.getReceiveTask(false, UserHelper.getUserId(), status);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Re-enables load-more, which onAllPageLoaded may have disabled; only a refresh that is
        // not automatic sends a request here.
        ptrHome.enableLoading();
        if (!frame.isAutoRefresh()) {
            presenter.getReceiveTask(true, UserHelper.getUserId(), status);
        }
    }

    @Override
    public void rendReceiveTask(boolean reload, List<ReceiverTaskBean> receiveOrderBuyList) {
        if (reload) {
            // Both paths go through the same adapter, so rows from a reload and from load-more
            // share one list.
            adapter.replaceAll(receiveOrderBuyList);
        } else {
            adapter.addAll(receiveOrderBuyList);
        }
    }

    @Override
    public void showEmpty() {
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
        // Stops further load-more calls for this status until onRefreshing calls enableLoading.
        ptrHome.disableLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets to the waiting tab's code, the state init assumes when it selects tabWaiting.
        status = 0;
    }
}
