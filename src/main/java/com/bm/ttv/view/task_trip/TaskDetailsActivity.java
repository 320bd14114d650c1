/*
 * Shows one task's details, loaded by id through TaskDetailsPresenter, and lets the user share it,
 * collect it or start grabbing it. init reads the id from the launch intent and asks the presenter
 * for the detail. The presenter answers through rendTaskDetail, which fills the views and keeps
 * the TaskBean for the grab flow. For a logged-in user it then asks whether the grab row should
 * stay enabled, and the answer comes back through setButtonStatus. Collect taps from
 * SharePopupWindow go through onCollectListener to the presenter, and changeCollectStatus records
 * the result.
 */
package com.bm.ttv.view.task_trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.PictrueGridAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.TaskBean;
import com.bm.ttv.presenter.TaskDetailsPresenter;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.utils.TimeUtil;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.interfaces.TaskDetailsView;
import com.bm.ttv.view.mine.AuthenticationNameActivity;
import com.bm.ttv.widget.SharePopupWindow;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;

/**
 * 任务详情页
 */
public class TaskDetailsActivity extends BaseActivity<TaskDetailsView, TaskDetailsPresenter> implements TaskDetailsView, SharePopupWindow.OnCollectListener {
    /**
     * Extra key written by getLaunchIntent and read by init, so both sides use this same key.
     */
    private static String TASKID = "TASKID";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_share)
    ImageView tvShare;
    @Bind(R.id.gv_image)
    NoScrollingGridView gvImage;
    @Bind(R.id.tv_task_name)
    TextView tvTaskName;
    @Bind(R.id.tv_startPrice)
    TextView tvStartPrice;
    @Bind(R.id.tv_endPrice)
    TextView tvEndPrice;
    @Bind(R.id.tv_start_address)
    TextView tvStartAddress;
    @Bind(R.id.tv_end_address)
    TextView tvEndAddress;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.ll_get_task)
    LinearLayout llGetTask;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_get_task)
    TextView tvGetTask;
    @Bind(R.id.tv_count_down)
    TextView tvCountDown;
    private long taskId;
    private SharePopupWindow sharePopupWindow;
    private PictrueGridAdapter pictrueGridAdapter;
    /**
     * Mirrors the collect state shown in the popup. It is set from isStore on load and from
     * changeCollectStatus, and onCollectListener reads it to choose between collect and cancel.
     */
    private boolean isCollect;
    private TaskBean taskBean;


    @Override
    protected int getLayoutId() {
        return R.layout.act_task_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        gvImage.setFocusable(false);
        tvTitle.setText(R.string.task_detail);
        tvShare.setVisibility(View.VISIBLE);
        // Without the extra the id defaults to 0, and that 0 is still sent to the presenter.
        taskId = getIntent().getLongExtra(TASKID, 0);
        sharePopupWindow = new SharePopupWindow(this, false);
        sharePopupWindow.setCollectListener(this);
        presenter.getTaskDetail(UserHelper.getUserId(), taskId);
        pictrueGridAdapter = new PictrueGridAdapter(this);
        gvImage.setAdapter(pictrueGridAdapter);
    }

    @Override
    protected TaskDetailsPresenter createPresenter() {
        return new TaskDetailsPresenter();
    }


    @OnClick({R.id.iv_back, R.id.ll_get_task, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_get_task:
                getTask();
                break;
            case R.id.tv_share:
                sharePopupWindow.showPop();
                break;
            default:
                break;
        }
    }

    //先检查认证状态再进入
    private void checkAuthentication() {
        // Only isAuthentic equal to "1" counts as verified; any other value, including null, shows
        // the dialog whose confirm button opens the real-name screen. This relies on a saved user,
        // which getTask checks before calling.
        if (!"1".equals(UserHelper.getSavedUser().isAuthentic)) {
            new MateriaDialogUtils(this, "提示", "必须实名认证才能抢任务", "去认证", "取消", new MateriaDialogUtils.DialogClickListener() {
                @Override
                public void onClick() {
                    startActivity(new Intent(TaskDetailsActivity.this, AuthenticationNameActivity.class));
                    ToastMgr.show("您还未通过实名认证");
                }
            });
        } else {
            // taskBean is set only by rendTaskDetail, so this passes the detail that was last
            // rendered.
            startActivity(GetTaskActivity.getLaunchIntent(this, taskBean));
        }
    }

    private void getTask() {
        // Login is checked before authentication, so a logged-out user goes to LoginActivity and
        // never sees the verification dialog.
        if (UserHelper.getSavedUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            checkAuthentication();
        }
    }

    public static Intent getLaunchIntent(Context context, long id) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra(TASKID, id);
        return intent;
    }

    @Override
    public void rendTaskDetail(TaskBean bean) {
        taskBean = bean;
        tvTaskName.setText(bean.title);
        tvStartPrice.setText("￥" + bean.startPrice);
        tvEndPrice.setText("￥" + bean.endPrice);
        tvEndAddress.setText(bean.receiveCountryName);
        tvContent.setText(bean.instruction);
        // The three start-address name parts are joined with no separator. The end address is set
        // twice in this method, and the one shown is the later value: receiving country followed
        // by address.
        tvStartAddress.setText(bean.country1Name + bean.country2Name + bean.country3Name);
        tvEndAddress.setText(bean.receiveCountryName + bean.address);
        pictrueGridAdapter.replaceAll(bean.imgList);
        // Only the first 19 characters of finishDate go to the countdown; a shorter string would
        // throw StringIndexOutOfBoundsException.
        tvCountDown.setText(TimeUtil.getInstance().getCountDownTime(bean.finishDate.substring(0, 19)));
        // Remaining grabs are count minus robCount; for example, count 5 and robCount 2 show
        // grabbed 2 times with 3 left.
        tvGetTask.setText("(已被抢" + bean.robCount + "次,剩余" + (bean.count - bean.robCount) + "次）");
        // isStore 1 means collected; any other value means not collected.
        if (bean.isStore == 1) {
            isCollect = true;
        } else {
            isCollect = false;
        }
        sharePopupWindow.setCollectStatus(isCollect);

        if (UserHelper.getSavedUser() != null) {
            presenter.checkReceiveOrderBuy(bean.memberId, UserHelper.getUserId(), bean.id, bean.finishDate);
        }

    }

    @Override
    public void changeCollectStatus(boolean isCollected) {
        sharePopupWindow.setCollectStatus(isCollected);
        ToastMgr.show(isCollected ? "收藏成功" : "取消收藏成功");
        isCollect = isCollected;
    }

    @Override
    public void setButtonStatus(boolean isEnable) {
        // Only disabling is handled: true leaves the row as it is, so once disabled it stays
        // disabled for this screen.
        if (!isEnable) {
            llGetTask.setEnabled(false);
            llGetTask.setBackgroundResource(R.mipmap.unclick);
        }
    }

    @Override
    public void onCollectListener() {
        // checkLoginStatus sends the user to login and returns false when no user is saved, so no
        // request goes out then. isCollect changes only when the presenter reports back through
        // changeCollectStatus.
        if (checkLoginStatus()) {
            long memberId = UserHelper.getUserId();
            if (isCollect) {
                presenter.cancleCollect(memberId, taskId, 1);
            } else {
                presenter.collect(memberId, taskId, 1);
            }
        }
    }

    private boolean checkLoginStatus() {
        if (UserHelper.getSavedUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }
}
