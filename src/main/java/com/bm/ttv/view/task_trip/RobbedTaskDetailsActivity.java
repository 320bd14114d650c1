/*
 * Shows a task the user took, identified by the task id and the status code in the launch intent.
 * init sets the header, requests the detail from RobbedTaskDetailsPresenter, and lets initView
 * style the status line from the status code. The presenter's answer arrives in
 * rendRobbedTaskDetail, which fills the text fields and the image grid and keeps the bean for
 * messaging. For status 0 the price can be changed through a dialog, and updatePriceSuccess writes
 * the new price back. The share icon opens a share popup, and the send-message button starts a
 * private RongIM conversation with the task's member.
 */
package com.bm.ttv.view.task_trip;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.PictrueGridAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.RobbedTaskDetailBean;
import com.bm.ttv.presenter.RobbedTaskDetailsPresenter;
import com.bm.ttv.view.interfaces.RobbedTaskDetailsView;
import com.bm.ttv.widget.EditTextDialogView;
import com.bm.ttv.widget.SharePopupWindow;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class RobbedTaskDetailsActivity extends BaseActivity<RobbedTaskDetailsView, RobbedTaskDetailsPresenter> implements RobbedTaskDetailsView {
    /**
     * Extra key for the status code; getLaunchIntent writes it and initView reads it.
     */
    public static final String STATUS = "status";
    private static final String TASKID = "taskid";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.ll_task_num)
    LinearLayout llTaskNum;
    @Bind(R.id.tv_change_price)
    TextView tvChangePrice;
    @Bind(R.id.tv_share)
    ImageView tvShare;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.gv_image)
    NoScrollingGridView gvImage;
    @Bind(R.id.tv_task_num)
    TextView tvTaskNum;
    @Bind(R.id.tv_task_title)
    TextView tvTaskTitle;
    @Bind(R.id.tv_get_task_time)
    TextView tvGetTaskTime;
    @Bind(R.id.tv_complete_task_time)
    TextView tvCompleteTaskTime;
    @Bind(R.id.tv_task_address)
    TextView tvTaskAddress;
    @Bind(R.id.tv_task_way)
    TextView tvTaskWay;
    @Bind(R.id.tv_instruction)
    TextView tvInstruction;
    @Bind(R.id.bt_send_message)
    Button btSendMessage;
    private SharePopupWindow sharePopupWindow;
    /**
     * Task id from the intent, 0 when the extra is absent; reused when submitting a new price.
     */
    private long taskId;
    private PictrueGridAdapter pictrueGridAdapter;
    /**
     * Last loaded detail; onClickSendMessage reads memberId and nicName from it.
     */
    private RobbedTaskDetailBean taskBean;

    @Override
    protected int getLayoutId() {
        return R.layout.act_robbed_task_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.task_detail);
        tvShare.setVisibility(View.VISIBLE);
        taskId = getIntent().getLongExtra(TASKID, 0);
        presenter.getRobbedTaskDetail(taskId);
        initView();
    }

    private void initView() {
        gvImage.setFocusable(false);
        // The default of -1 matches no case below, so the status line keeps its layout look.
        int status = getIntent().getIntExtra(STATUS, -1);
        pictrueGridAdapter = new PictrueGridAdapter(this);
        gvImage.setAdapter(pictrueGridAdapter);
        switch (status) {
            // Status 0 hides the task-number row and shows the price-change view; the other cases
            // only restyle the status line.
            case 0:
                llTaskNum.setVisibility(View.GONE);
                tvChangePrice.setVisibility(View.VISIBLE);
                setStates(R.string.task_wait, R.color.text_simple_blue, R.mipmap.dengdaizhong);

                break;
            case 1:
                setStates(R.string.task_doing, R.color.text_simple_blue, R.mipmap.run);
                break;
            case 2:
                // A color of 0 makes setStates skip setTextColor, keeping the current text color.
                setStates(R.string.task_finish, 0, R.mipmap.finish);
                break;
            case 3:
                setStates(R.string.task_fail_, 0, R.mipmap.renwushibai);
                break;
            default:
                break;
        }
    }

    /**
     * text and mipmap are resource ids; textColor is a color resource id, or 0 to keep the current
     * color.
     */
    private void setStates(int text, int textColor, int mipmap) {
        if (textColor != 0) {
            tvStatus.setTextColor(getResources().getColor(textColor));
        }
        tvStatus.setText(text);
        Drawable drawable = getResources().getDrawable(mipmap);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height and placed left of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvStatus.setCompoundDrawables(drawable, null, null, null);
    }


    @Override
    protected RobbedTaskDetailsPresenter createPresenter() {
        return new RobbedTaskDetailsPresenter();
    }

    /**
     * status is read back in initView and taskId in init, under the same keys.
     */
    public static Intent getLaunchIntent(Context context, int status, long taskId) {
        Intent intent = new Intent(context, RobbedTaskDetailsActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(TASKID, taskId);
        return intent;
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_share)
    public void share() {
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(this, true);
        }
        sharePopupWindow.showPop();
    }

    @OnClick(R.id.tv_change_price)
    public void changePrice(){
        // Empty input shows the prompt again as a toast; any other text is parsed as a double and
        // sent with taskId.
        new EditTextDialogView(this, R.string.please_input_your_offer,true) {
            @Override
            protected void setEnsureClick(String editString) {
                if (TextUtils.isEmpty(editString)) {
                    ToastMgr.show(R.string.please_input_your_offer);
                } else {
                    presenter.updateSumPrice(taskId,Double.parseDouble(editString));
                }
            }
        };
    }

    @Override
    public void rendRobbedTaskDetail(RobbedTaskDetailBean taskBean) {
        if (taskBean != null) {
            this.taskBean = taskBean;
            tvTaskNum.setText(taskBean.orderNumber);
            tvTaskTitle.setText(taskBean.title);
            // Prefixes the amount with the yuan sign, so a sumPrice of 12.5 shows as ￥12.5.
            tvPrice.setText("￥" + taskBean.sumPrice);
            // Shows only the first 19 characters of createDate, and below only the first 11 of
            // finishDate.
            tvGetTaskTime.setText(taskBean.createDate.substring(0, 19));
            tvCompleteTaskTime.setText(taskBean.finishDate.substring(0, 11));
            // Country name and address are joined with no separator.
            tvTaskAddress.setText(taskBean.countryName+taskBean.address);
            tvTaskWay.setText(taskBean.way);
            tvInstruction.setText(taskBean.instruction);
            pictrueGridAdapter.replaceAll(taskBean.imgList);
            // The button is shown only when the task's member is not the logged-in user, and
            // nothing here hides it again.
            if(taskBean.memberId!= UserHelper.getUserId()){
                btSendMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updatePriceSuccess(String price) {
        // Shows the price string exactly as the presenter passes it, with no prefix added here.
        tvPrice.setText(price);
    }
    @OnClick(R.id.bt_send_message)
    public void onClickSendMessage(){
        // The conversation target is memberId as a string, with nicName passed as the title.
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, "" + taskBean.memberId, taskBean.nicName);
    }
}
