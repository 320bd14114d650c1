/*
 * Fills one row per member who took a posted task and sends the row's three buttons to an
 * OnInterVipListener that the screen passes in. The status is read once, at construction, and
 * applies to every row alike.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.SendTaskDetailBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;

/**
 * Members who took a posted task. The task's status decides the row buttons: while it waits
 * (0) the owner can choose a member; while it runs (1) the owner can confirm completion or ask
 * for a refund; later states show no buttons.
 */
public class VipAdapter extends RecyclerAdapter<SendTaskDetailBean.ReceiveOrderBuyListBean> {
    /**
     * Task status is fixed for the adapter's life, so the buttons change only with a new adapter.
     * Example: 0 shows only choose, 1 shows complete and refund, 2 shows none.
     */
    private int sendTaskStatus;
    private OnInterVipListener listener;

    public VipAdapter(Context context, int layoutResId, int sendTaskStatus, OnInterVipListener listener) {
        super(context, layoutResId);
        this.sendTaskStatus = sendTaskStatus;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final SendTaskDetailBean.ReceiveOrderBuyListBean item, int position) {
        // The address joins countryName and address with no separator, and the price is sumPrice
        // after a yuan sign. Listeners are set again on every bind, so a recycled row acts on its
        // current item.
        helper.setText(R.id.tv_name, item.nicName)
                .setText(R.id.tv_price, "￥" + item.sumPrice)
                .setText(R.id.tv_time, item.finishDate)
                .setText(R.id.tv_address, item.countryName + item.address)
                .setText(R.id.tv_way, item.way)
                .setImageUrl(R.id.iv_icon, item.icon, R.mipmap.rentou)
                .setVisible(R.id.bt_choose, sendTaskStatus == 0)
                .setVisible(R.id.bt_complete, sendTaskStatus == 1)
                .setVisible(R.id.bt_refund, sendTaskStatus == 1)
                .setOnClickListener(R.id.bt_choose, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener is called without a null check, so the constructor must be
                        // given one.
                        listener.startTask(item);
                    }
                })
                .setOnClickListener(R.id.bt_complete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.completeTask(item.memberId, item.id);
                    }
                })
                .setOnClickListener(R.id.bt_refund, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.taskRefund(item.memberId, item.id);
                    }
                });
    }

    public interface OnInterVipListener {
        void startTask(SendTaskDetailBean.ReceiveOrderBuyListBean bean);

        void completeTask(long memberId, long id);

        /**
         * receivedId gets the row's id, the same value completeTask gets as id.
         */
        void taskRefund(long memberId, long receivedId);
    }
}
