/*
 * Shows the current user's sent task orders in a pull-to-refresh list, filtered by one of four
 * tabs. A single status field is the shared state: 0 waiting, 1 in progress, 2 finished, 3 refund.
 * Tab clicks set status and reload. The adapter reads it to choose each row's label, color and
 * price, and paging, refresh and item clicks pass it on. SendTaskPresenter does the loading and
 * calls back into rendTaskOrder, showEmpty and the loading hooks. Opening the fragment selects the
 * waiting tab and requests the list with status 0.
 */
package com.bm.ttv.view.task_trip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.SendTaskBean;
import com.bm.ttv.presenter.SendTaskPresenter;
import com.bm.ttv.view.interfaces.SendTaskView;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class SendTaskFragment extends BaseFragment<SendTaskView, SendTaskPresenter>
        implements SendTaskView, AdapterView.OnItemClickListener, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.tab_refund)
    RelativeLayout taRefund;
    @Bind(R.id.tab_waiting)
    RelativeLayout tabWaiting;
    @Bind(R.id.tab_doing)
    RelativeLayout tabDoing;
    @Bind(R.id.tab_finish)
    RelativeLayout tabFinish;
    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<ListView> ptrHome;

    private QuickAdapter<SendTaskBean> adapter;
    /**
     * The selected tab as a query status. Only the four select methods and onDestroy change it.
     */
    private int status = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_send_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the waiting tab is highlighted here. status still holds 0 from its initializer or
        // from onDestroy, so the highlight and the first query agree.
        tabWaiting.setSelected(true);
        initListView();
        presenter.getSendTaskOrder(true, UserHelper.getUserId(), status);
    }

    private void initListView() {
        adapter = new QuickAdapter<SendTaskBean>(getContext(), R.layout.item_send_task) {
            @Override
            protected void convert(BaseAdapterHelper helper, SendTaskBean item, int position) {
                int id = 0;
                String statusString = "";
                String price = "";
                // Row appearance comes from the fragment's current status, not from the item, so
                // every visible row follows the selected tab. Waiting rows show a price range:
                // startPrice 50 and endPrice 80 give ￥50 - ￥80.
                if (status == 0) {
                    id = R.color.text_simple_blue;
                    statusString = "等待中";
                    price = "￥" + item.startPrice + " - ￥" + item.endPrice;
                } else if (status == 1) {
                    id = R.color.mine_red_text;
                    statusString = "进行中";
                    // TextUtils.isEmpty is true for null as well as an empty payPrice, and either
                    // case shows ￥0 instead of a bare currency sign.
                    if (TextUtils.isEmpty(item.payPrice)) {
                        price = "￥0";
                    } else {
                        price = "￥" + item.payPrice;
                    }
                } else if (status == 2) {
                    id = R.color.location;
                    statusString = "已完成";
                    if (TextUtils.isEmpty(item.payPrice)) {
                        price = "￥0";
                    } else {
                        price = "￥" + item.payPrice;
                    }
                } else if (status == 3) {
                    id = R.color.oragin;
                    // In the refund tab the label comes from saleReturnStatus. The values 0, 1 and
                    // 2 each set their own text, and any other value leaves the label empty.
                    if (item.saleReturnStatus == 0) {
                        statusString = "退单中";
                    }
                    if (item.saleReturnStatus == 1) {
                        statusString = "退单成功";
                    }
                    if (item.saleReturnStatus == 2) {
                        statusString = "退单失败";
                    }
                    if (TextUtils.isEmpty(item.payPrice)) {
                        price = "￥0";
                    } else {
                        price = "￥" + item.payPrice;
                    }
                }
                helper.setText(R.id.tv_status, statusString)
                        .setTextColor(R.id.tv_status, getResources().getColor(id))
                        .setText(R.id.tv_name, item.title)
                        .setText(R.id.tv_price, price);
            }
        };
        // Row taps go to onItemClick, and pull-to-refresh and scroll-to-end events arrive at
        // onRefreshing and onLoading.
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.getPtrView().setOnItemClickListener(this);
        ptrHome.setRefreshLoadCallback(this);
    }

    @Override
    protected SendTaskPresenter createPresenter() {
        return new SendTaskPresenter();
    }


    @OnClick({R.id.tab_refund, R.id.tab_waiting, R.id.tab_doing, R.id.tab_finish})
    public void onClick(View view) {
        // All four tab bindings forward here, so the tab is chosen by view id.
        switch (view.getId()) {
            case R.id.tab_refund:
                selectRefund();
                break;
            case R.id.tab_waiting:
                selectWait();
                break;
            case R.id.tab_doing:
                selectDoing();
                break;
            case R.id.tab_finish:
                selectFinish();
                break;
        }
    }

    @Override
    public void selectRefund() {
        // Clearing every tab first keeps exactly one selected. status is set before the request,
        // so the query and the later row rendering both use the new tab.
        cleanAllSelect();
        taRefund.setSelected(true);
        this.status = 3;
        presenter.getSendTaskOrder(true, UserHelper.getUserId(), status);
    }

    @Override
    public void selectFinish() {
        cleanAllSelect();
        tabFinish.setSelected(true);
        this.status = 2;
        presenter.getSendTaskOrder(true, UserHelper.getUserId(), status);
    }

    @Override
    public void selectDoing() {
        cleanAllSelect();
        tabDoing.setSelected(true);
        this.status = 1;
        presenter.getSendTaskOrder(true, UserHelper.getUserId(), status);
    }

    @Override
    public void selectWait() {
        cleanAllSelect();
        tabWaiting.setSelected(true);
        this.status = 0;
        presenter.getSendTaskOrder(true, UserHelper.getUserId(), status);
    }

    @Override
    public void rendTaskOrder(boolean reload, List<SendTaskBean> sendOrderList) {
        // reload replaces the whole list, as after a tab change or a pull. Otherwise the page is
        // appended below the rows already shown.
        if (reload) {
            adapter.replaceAll(sendOrderList);
        } else {
            adapter.addAll(sendOrderList);
        }
    }

    @Override
    public void showEmpty() {
        // An empty result clears the rows, so a tab with no orders does not keep showing the
        // previous tab's data.
        adapter.clear();
    }

    private void cleanAllSelect() {
        taRefund.setSelected(false);
        tabWaiting.setSelected(false);
        tabDoing.setSelected(false);
        tabFinish.setSelected(false);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the current status and the row's saleReturnStatus along with the row's id, so the
        // detail screen gets the tab the order was opened from.
        startActivity(SendTaskDetailsActivity.getLaunchIntent(getContext(), status, adapter.getItemId(position), adapter.getItem(position).saleReturnStatus));
    }

    @Override
    public void showLoading() {
        ptrHome.setRefreshing();
    }

    @Override
    public void hideLoading() {
        // Both hideLoading and onLoadingCompleted end the refresh or load-more indicator that
        // showLoading started.
        ptrHome.complete();
    }

    @Override
    public void onLoadingCompleted() {
        ptrHome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Turns off load-more once the last page has arrived; onRefreshing turns it back on.
        ptrHome.disableLoading();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Scrolling to the end asks for the next page with reload false, so rows for the same
        // status are appended.
        presenter.getSendTaskOrder(false, UserHelper.getUserId(), status);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Re-enables the load-more that onAllPageLoaded may have disabled. An automatic refresh
        // sends no request here, so only a manual pull reloads the list.
        ptrHome.enableLoading();
        if (!frame.isAutoRefresh()) {
            presenter.getSendTaskOrder(true, UserHelper.getUserId(), status);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets to the waiting status, which matches the tab that init highlights the next time
        // the fragment starts.
        status = 0;
    }
}
