/*
 * Lists the user's task messages and lets the user answer refund requests from the list. init
 * binds the rows and requests type 1 messages. Rows with a salesReturnId show a refund panel whose
 * state comes from receiveSaleReturnStatus. A button click sends the request id, the chosen state
 * and the row position to the presenter. The answer arrives through showRefoundReuslt, which
 * stores the new state on the item and redraws both buttons.
 */
package com.bm.ttv.view.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.MessageBean;
import com.bm.ttv.presenter.TaskMessagePresenter;
import com.bm.ttv.view.interfaces.TaskMessageView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

import java.util.List;

/**
 * 任务消息. The user's task messages (announcements of type 1). A message about a refund request
 * (salesReturnId set) carries agree and refuse buttons while the request is pending.
 */
public class TaskMessageActivity extends BaseActivity<TaskMessageView, TaskMessagePresenter> implements TaskMessageView {
    /**
     * Sent as the message type with the request. NotyMessageActivity sends 2 for notices.
     */
    private static final int TYPE_TASK = 1;
    /**
     * Refund states, as in the sent-task refund tab: 0 pending, 1 agreed, 2 refused.
     */
    private static final int REFUND_PENDING = 0;
    private static final int REFUND_AGREE = 1;
    private static final int REFUND_REFUSE = 2;

    private QuickAdapter<MessageBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_task_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.task_message);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new QuickAdapter<MessageBean>(this, R.layout.item_task_message) {
            @Override
            protected void convert(BaseAdapterHelper helper, final MessageBean item, final int position) {
                helper.setImageUrl(R.id.iv_icon, item.icon, R.mipmap.rentou)
                        .setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_content, item.content)
                        .setText(R.id.tv_time, TextUtils.isEmpty(item.pushTime) ? item.createDate : item.pushTime);
                // A salesReturnId of 0 marks a plain message with no refund panel.
                boolean isRefund = item.salesReturnId != 0;
                helper.getView(R.id.ll_refund).setVisibility(isRefund ? View.VISIBLE : View.GONE);
                // Row views are reused, so the panel's visibility must be set on every bind before
                // this return. A hidden panel may keep listeners from an earlier refund row, but
                // they cannot be tapped.
                if (!isRefund) return;
                final TextView tvAgree = helper.getView(R.id.tv_agree);
                final TextView tvNotAgree = helper.getView(R.id.tv_not_agree);
                // The panel is drawn from the item's stored state at each bind, so a decision made
                // earlier shows again after scrolling.
                showRefundState(tvAgree, tvNotAgree, item.receiveSaleReturnStatus);
                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The two button views and the position go to the presenter. Its answer
                        // can then update this very row through showRefoundReuslt.
                        presenter.agreeRefund(tvAgree, tvNotAgree, item.salesReturnId, REFUND_AGREE, position);
                    }
                });
                tvNotAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.agreeRefund(tvAgree, tvNotAgree, item.salesReturnId, REFUND_REFUSE, position);
                    }
                });
            }
        };
        ((ListView) findViewById(R.id.lv_message)).setAdapter(adapter);
        presenter.getMessageList(UserHelper.getUserId(), TYPE_TASK);
    }

    @Override
    protected TaskMessagePresenter createPresenter() {
        return new TaskMessagePresenter();
    }

    /**
     * Pending: both buttons. Decided: only the chosen one, disabled, naming the decision.
     */
    private void showRefundState(TextView tvAgree, TextView tvNotAgree, int status) {
        // Example: status 1 hides refuse and shows a disabled 已同意退款, and status 2 hides agree and
        // shows a disabled 已拒绝退款. Status 0 shows both buttons, enabled, with the request texts.
        // Any other value shows both buttons, disabled, with the decided texts.
        tvAgree.setVisibility(status == REFUND_REFUSE ? View.GONE : View.VISIBLE);
        tvNotAgree.setVisibility(status == REFUND_AGREE ? View.GONE : View.VISIBLE);
        tvAgree.setEnabled(status == REFUND_PENDING);
        tvNotAgree.setEnabled(status == REFUND_PENDING);
        tvAgree.setText(status == REFUND_PENDING ? "同意退款" : "已同意退款");
        tvNotAgree.setText(status == REFUND_PENDING ? "拒绝退款" : "已拒绝退款");
    }

    @Override
    public void rendMessageList(List<MessageBean> messageBeanList) {
        // replaceAll discards the old rows, so the list shows only the latest answer.
        adapter.replaceAll(messageBeanList);
    }

    @Override
    public void showRefoundReuslt(TextView tvAgree, TextView tvNotAgree, int status, int position) {
        // Kept on the row's item so the state survives the row being redrawn.
        adapter.getItem(position).receiveSaleReturnStatus = status;
        // Redraws just the clicked row's buttons at once instead of rebuilding the whole list.
        showRefundState(tvAgree, tvNotAgree, status);
    }
}
