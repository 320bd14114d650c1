/*
 * Shows a publisher's own task. The activity reads the task id, status and refund status from its
 * launching intent, builds a header with status and tab views, and asks the presenter to load the
 * task. When the presenter returns the task through rendSendTaskDetail, the header, a one-row
 * detail list and the member list are filled, and the task is kept for the later confirm dialogs.
 * Two tabs in the header swap the recycler view between the detail adapter and the member adapter.
 * Close, complete and refund go through confirm dialogs to the presenter, and each success
 * callback finishes the screen and posts a tab index on the RxBus.
 */
package com.bm.ttv.view.task_trip;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ttv.R;
import com.bm.ttv.adapter.PictrueGridAdapter;
import com.bm.ttv.adapter.VipAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.SendTaskDetailBean;
import com.bm.ttv.presenter.SendTaskDetailsPresenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.view.interfaces.SendTaskDetailsView;
import com.bm.ttv.view.pay.PayActivity;
import com.bm.ttv.widget.SharePopupWindow;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.NoScrollingGridView;
import com.corelibs.views.recycler.EnhancesRecyclerView;

import java.util.List;

/**
 * 发布者的任务详情
 */
public class SendTaskDetailsActivity extends BaseActivity<SendTaskDetailsView, SendTaskDetailsPresenter>
        implements SendTaskDetailsView, VipAdapter.OnInterVipListener {
    /**
     * These are intent extra keys: getLaunchIntent writes them and init reads them, so both must
     * use the same constants.
     */
    public static final String STATUS = "STATUS";
    private final static String TASKID = "TASKID";
    private static final String SALERETURNSTATUS = "saleReturnStatus";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_share)
    ImageView tvShare;
    @Bind(R.id.recyclerView)
    EnhancesRecyclerView recyclerView;
    @Bind(R.id.bt_close_task)
    Button btCloseTask;
    private int status;
    private long taskId;
    private RecyclerAdapter taskDetailAdapter;
    private VipAdapter vipAdapter;
    private SharePopupWindow sharePopupWindow;
    private View headerView;
    private ViewHolder viewHolder;
    private SendTaskDetailBean taskBean;
    /**
     * These are the choices for the refund dialog. The chosen string itself, not its index, is
     * sent to the presenter, so the order here only sets which reason is preselected.
     */
    private String[] refundReasons = new String[]{"对方无法完成任务", "双方协商后终止任务", "其他原因"};
    private int saleReturnStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.act_send_task_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Missing extras give status -1, task id 0 and refund status -1. A status of -1 matches no
        // case in initView, which leaves the status text unset and the close button visible.
        status = getIntent().getIntExtra(STATUS, -1);
        taskId = getIntent().getLongExtra(TASKID, 0);
        saleReturnStatus = getIntent().getIntExtra(SALERETURNSTATUS, -1);
        // Order matters: initHeader creates viewHolder and headerView, which initView and
        // initRecycler use, and initAdapter must build taskDetailAdapter before initRecycler
        // installs it.
        initHeader();
        initView();
        initAdapter();
        initRecycler();
        presenter.getSendTaskDetail(taskId, status);
    }

    private void initAdapter() {
        vipAdapter = new VipAdapter(this, R.layout.item_vip, status, this);
        // Each row shows the instruction and a non-scrolling grid of the row's images; a new grid
        // adapter is made on every bind and filled with that row's list.
        taskDetailAdapter = new RecyclerAdapter<DetailBean>(this, R.layout.item_task_detail) {
            @Override
            protected void convert(BaseAdapterHelper helper, DetailBean item, int position) {
                helper.setText(R.id.tv_instruction, item.instruction);
                PictrueGridAdapter adapter = new PictrueGridAdapter(SendTaskDetailsActivity.this);
                NoScrollingGridView gridView = helper.getView(R.id.gv_image);
                gridView.setAdapter(adapter);
                adapter.replaceAll(item.icon);
            }
        };
    }

    private void initRecycler() {
        // The details tab starts selected to match taskDetailAdapter, the adapter installed first.
        viewHolder.tabTaskDetails.setSelected(true);
        recyclerView.addHeaderView(headerView);
        recyclerView.setAdapter(taskDetailAdapter);
    }

    private View initHeader() {
        // Inflating against recyclerView with attach set to false gives the header its layout
        // params while leaving it to addHeaderView to add the view.
        headerView = getLayoutInflater().inflate(R.layout.header_task_detail, recyclerView, false);
        viewHolder = new ViewHolder(headerView);
        return headerView;
    }

    private void initView() {
        tvTitle.setText(R.string.task_detail);
        tvShare.setVisibility(View.VISIBLE);
        // Status 0 (waiting) hides the task number row and keeps the close button. Status 1
        // (running) and 2 (finished) hide the close button, and 2 keeps the default text color.
        // Status 3 picks a refund label from saleReturnStatus 0, 1 or 2; any other refund value
        // sets no label but still hides the button.
        switch (status) {
            case 0:
                viewHolder.llTaskNum.setVisibility(View.GONE);
                setStates(R.string.task_wait, R.color.text_simple_blue, R.mipmap.dengdaizhong);
                break;
            case 1:
                setStates(R.string.task_doing, R.color.text_simple_blue, R.mipmap.run);
                btCloseTask.setVisibility(View.GONE);
                break;
            case 2:
                setStates(R.string.task_finish, 0, R.mipmap.finish);
                btCloseTask.setVisibility(View.GONE);
                break;
            case 3:
                if (saleReturnStatus == 0)
                    setStates(R.string.refund_doing, R.color.mine_red_text, R.mipmap.tuikuanzhong);
                else if (saleReturnStatus == 1)
                    setStates(R.string.refund_success, R.color.simple_green, R.mipmap.tuikuanchenggong);
                else if (saleReturnStatus == 2)
                    setStates(R.string.refund_fail,0,R.mipmap.tuikuangshibai);
                btCloseTask.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A textColor of 0 skips the color change, so the status keeps the color from its layout.
     */
    private void setStates(int text, int textColor, int mipmap) {
        if (textColor != 0)
            viewHolder.tvStatus.setTextColor(getResources().getColor(textColor));
        viewHolder.tvStatus.setText(text);
        Drawable drawable = getResources().getDrawable(mipmap);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.tvStatus.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Builds the intent that init expects; for example, status 3 with saleReturnStatus 1 opens the
     * screen showing a successful refund.
     */
    public static Intent getLaunchIntent(Context context, int status, long tasId, int saleReturnStatus) {
        Intent intent = new Intent(context, SendTaskDetailsActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(SALERETURNSTATUS, saleReturnStatus);
        intent.putExtra(TASKID, tasId);
        return intent;
    }

    @Override
    protected SendTaskDetailsPresenter createPresenter() {
        return new SendTaskDetailsPresenter();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_share)
    public void share() {
        // The popup is created once and reused on later taps.
        if (sharePopupWindow == null) sharePopupWindow = new SharePopupWindow(this, true);
        sharePopupWindow.showPop();
    }

    @Override
    public void rendSendTaskDetail(SendTaskDetailBean taskDetail) {
        // The task is kept for startTask, completeTask and taskRefund, which read its title, id
        // and memberId; those dialogs rely on this call having run first.
        this.taskBean = taskDetail;
        viewHolder.tvTaskTitle.setText(taskDetail.title);
        viewHolder.tvStartPrice.setText("￥" + taskDetail.startPrice);
        viewHolder.tvEndPrice.setText("￥" + taskDetail.endPrice);
        // The three place names, and the receive name plus address, are joined with no separator.
        viewHolder.tvGoodsAddress.setText(taskDetail.country1Name + taskDetail.country2Name + taskDetail.country3Name);
        viewHolder.tvReceiveAddress.setText(taskDetail.receiveCountryName + taskDetail.address);
        // Appends the single detail row holding the instruction and the image list.
        taskDetailAdapter.add(new DetailBean(taskDetail.instruction, taskDetail.imgList));
        // Fills the member list even while the details tab is showing, so switching tabs shows it
        // at once.
        vipAdapter.replaceAll(taskDetail.receiveOrderBuyList);
        viewHolder.tvTaskNum.setText(taskDetail.orderNumber);
    }

    @Override
    public void startTask(final SendTaskDetailBean.ReceiveOrderBuyListBean bean) {
        new MateriaDialogUtils(this, "提示", "确认选择此会员执行任务?", new MateriaDialogUtils.DialogClickListener() {
            @Override
            public void onClick() {
                startActivity(PayActivity.getLauchIntent(SendTaskDetailsActivity.this, bean, taskBean.title));
            }
        });
    }

    @Override
    public void completeTask(final long menberId, final long id) {
        new MateriaDialogUtils(this, "提示", "确认任务完成?", new MateriaDialogUtils.DialogClickListener() {
            @Override
            public void onClick() {
                // Sends the loaded task's id and memberId, plus the member id and id passed to
                // this method.
                presenter.ensureTaskComplete(taskBean.id, menberId, taskBean.memberId, taskBean.title,id);
            }
        });
    }

    @OnClick(R.id.bt_close_task)
    public void closeTask() {
        new MateriaDialogUtils(this, "提示", "确定关闭任务吗?", new MateriaDialogUtils.DialogClickListener() {
            @Override
            public void onClick() {
                // taskId, not the loaded task, so a close before the details arrive works too.
                presenter.closeTask(taskId);
            }
        });
    }

    @Override
    public void ensureTaskComplete() {
        finish();
        // Complete and close both send 2 on SEND_TASK_TAB. A refund sends 3.
        RxBus.getDefault().send(2, RxBusClass.SEND_TASK_TAB);
    }

    @Override
    public void closeTaskSuccess() {
        // This follows the same finish-then-notify path as ensureTaskComplete; finish does not
        // stop this method, so the RxBus event is still sent.
        finish();
        RxBus.getDefault().send(2, RxBusClass.SEND_TASK_TAB);
    }

    @Override
    public void taskRefoundSuccess() {
        finish();
        RxBus.getDefault().send(3, RxBusClass.SEND_TASK_TAB);
    }

    @Override
    public void taskRefund(final long memberId,final long recivedId) {
        // A single-choice list with the first reason preselected; onSelection runs when the user
        // confirms, and which indexes refundReasons.
        new MaterialDialog.Builder(this)
                .title("请选择您的退款原因")
                .items(refundReasons)
                .positiveText(R.string.ensure)
                .negativeText(R.string.action_cancel)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        presenter.taskRefound(UserHelper.getUserId(), memberId, taskBean.id,
                                refundReasons[which], taskBean.title,recivedId);
                        return true;
                    }
                })
                .show();
    }

    /**
     * One row of the detail list: the task's instruction text and its image list.
     */
    private class DetailBean {
        String instruction;
        List<String> icon;

        public DetailBean(String instruction, List<String> list) {
            this.instruction = instruction;
            this.icon = list;
        }
    }


    /**
     * Holds the header's views. Its two tab handlers switch the activity's recycler view between
     * taskDetailAdapter and vipAdapter and keep exactly one tab selected.
     */
    class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.tv_task_title)
        TextView tvTaskTitle;
        @Bind(R.id.tv_start_price)
        TextView tvStartPrice;
        @Bind(R.id.tv_end_price)
        TextView tvEndPrice;
        @Bind(R.id.tv_goods_address)
        TextView tvGoodsAddress;
        @Bind(R.id.tv_receive_address)
        TextView tvReceiveAddress;
        @Bind(R.id.tv_task_num)
        TextView tvTaskNum;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.ll_task_num)
        LinearLayout llTaskNum;
        @Bind(R.id.tab_task_details)
        RelativeLayout tabTaskDetails;
        @Bind(R.id.tab_robbed_task_vip)
        RelativeLayout tabRobbedTaskVip;
        @Bind(R.id.ll_tab)
        LinearLayout llTab;

        public ViewHolder(View view) {
            super(view);
        }


        @OnClick(R.id.tab_task_details)
        public void tabTaskDetails() { //任务详情
            tabTaskDetails.setSelected(true);
            tabRobbedTaskVip.setSelected(false);
            recyclerView.setAdapter(taskDetailAdapter);
        }

        @OnClick(R.id.tab_robbed_task_vip)
        public void tabRobbedTaskVip() { //抢单列表
            tabTaskDetails.setSelected(false);
            tabRobbedTaskVip.setSelected(true);
            recyclerView.setAdapter(vipAdapter);
        }
    }
}
