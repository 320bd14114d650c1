/*
 * Shows one trip: its details and images in a list header, and its comments as list rows. The trip
 * id and whether the trip was published by the user arrive as Intent extras. Those extras decide
 * whether the bottom button leaves a comment or closes the trip. init asks the presenter for the
 * detail and the comments, and the results come back through renderDetail and renderCommentList.
 * Collect taps from SharePopupWindow go to onCollectListener, and the new state comes back through
 * changeCollectStatus, which keeps isCollect and the popup in sync.
 */
package com.bm.ttv.view.task_trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CommentAdapter;
import com.bm.ttv.adapter.PictrueGridAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.CommentBean;
import com.bm.ttv.model.bean.TripBean;
import com.bm.ttv.presenter.TripDetailsPresenter;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.view.comment.AddCommentActivity;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.interfaces.TripDetailsView;
import com.bm.ttv.widget.SharePopupWindow;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrLollipopLayout;

import java.util.List;

public class TripDetailsActivity extends BaseActivity<TripDetailsView, TripDetailsPresenter> implements TripDetailsView, PtrLollipopLayout.RefreshCallback, SharePopupWindow.OnCollectListener {

    private static final String TRIPID = "tripId";
    private static final String IS_SEND = "IS_SEND";
    /**
     * Request code for the comment screen; onActivityResult reloads comments only when this code
     * returns with RESULT_OK.
     */
    private static final int RESULT = 1992;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_share)
    ImageView tvShare;
    @Bind(R.id.ptr_home)
    PtrLollipopLayout<ListView> ptrHome;
    @Bind(R.id.bt_bottom)
    Button btBottom;

    /**
     * Defaults to false when IS_SEND is absent, as with the two-argument getLaunchIntent.
     */
    private boolean isSend;                 //是否是发布的行程
    private boolean isCollect;              //是否已收藏
    private long tripId;

    private SharePopupWindow sharePopupWindow;
    /**
     * Stays null until renderDetail runs; leaveMessage passes whatever value is here to
     * AddCommentActivity.
     */
    private TripBean tripBean;

    private ViewHolder viewHolder;
    private CommentAdapter commentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_trip_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.trip_details);
        tvShare.setVisibility(View.VISIBLE);

        isSend = getIntent().getBooleanExtra(IS_SEND, false);           //判断是否是是发布的
        // A missing extra yields tripId 0, which is still sent to the presenter.
        tripId = getIntent().getLongExtra(TRIPID, 0);

        sharePopupWindow = new SharePopupWindow(this, isSend);
        sharePopupWindow.setCollectListener(this);
        initData();
        btBottom.setText(isSend ? R.string.close_trip : R.string.leave_message);
        initList();
    }

    private void initData() {
        presenter.getDetailData(UserHelper.getUserId(), tripId);            //获取详情
        presenter.getTripCommentList(UserHelper.getUserId(), tripId);      //获取评论
    }

    private void initList() {
        // The header is inflated without a parent and added as a list header, so the trip details
        // scroll above the comment rows.
        View header = getLayoutInflater().inflate(R.layout.header_trip, null);
        viewHolder = new ViewHolder(header);
        ptrHome.getPtrView().addHeaderView(header);
        commentAdapter = new CommentAdapter(this, CommentAdapter.TRIP);
        ptrHome.getPtrView().setAdapter(commentAdapter);
        ptrHome.setRefreshCallback(this);
    }

    @Override
    protected TripDetailsPresenter createPresenter() {
        return new TripDetailsPresenter();
    }

    @OnClick(R.id.tv_share)
    public void share(View view) {
        sharePopupWindow.showPop();
    }


    /**
     * 底部按钮点击
     */
    @OnClick(R.id.bt_bottom)
    public void onClickBottom(View v) {
        // Visitors leave a message; the publisher of the trip closes it instead, matching the
        // button text set in init.
        if (!isSend) {
            leaveMessage();             //留言
        } else {
            closeTrip();                //关闭行程
        }
    }

    /**
     * 关闭行程
     */
    private void closeTrip() {
        // Only the dialog's confirm callback calls the presenter; success returns through
        // closeTripSuccess.
        new MateriaDialogUtils(this, "提示", "确认关闭此行程吗?", new MateriaDialogUtils.DialogClickListener() {
            @Override
            public void onClick() {
                presenter.closeTrip(tripId);
            }
        });
    }

    /**
     * 留言
     */
    private void leaveMessage() {
        // Without a saved user the login screen opens and nothing is returned to this screen, so
        // comments are not reloaded on that path.
        if (UserHelper.getSavedUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivityForResult(AddCommentActivity.getLaunchIntent(this, AddCommentActivity.LEAVE_MESSAGE, tripBean), RESULT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only comments are reloaded; the trip detail is not fetched again.
        if (requestCode == RESULT && resultCode == RESULT_OK) {
            presenter.getTripCommentList(UserHelper.getUserId(), tripId);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 进入行程详情
     *
     * @param isSend  是否是已发布的
     * @param tripId  行程id
     */
    public static Intent getLaunchIntent(Context context, boolean isSend, long tripId) {
        Intent intent = new Intent(context, TripDetailsActivity.class);
        intent.putExtra(IS_SEND, isSend);
        intent.putExtra(TRIPID, tripId);
        return intent;
    }

    /**
     * IS_SEND is not put here, so init reads isSend as false and the screen acts as a visitor's
     * view.
     */
    public static Intent getLaunchIntent(Context context, long tripId) {
        Intent intent = new Intent(context, TripDetailsActivity.class);
        intent.putExtra(TRIPID, tripId);
        return intent;
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // The spinner is stopped right away, and comments are reloaded only for a refresh that is
        // not an automatic one.
        ptrHome.complete();
        if (!frame.isAutoRefresh()) {
            presenter.getTripCommentList(UserHelper.getUserId(), tripId);
        }
    }

    @Override
    public void showLoading() {
        ptrHome.setRefreshing();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ptrHome.complete();
    }

    @Override
    public void renderDetail(TripBean tripBean) {
        this.tripBean = tripBean;
        viewHolder.tvTripTitle.setText(tripBean.title);
        StringBuilder startAddress = new StringBuilder();
        StringBuilder endAddress = new StringBuilder();
        // Country name and address are joined with no separator; for example, "X" and "Y" show as
        // "XY".
        viewHolder.tvStartAddress.setText(startAddress.append(tripBean.startCountryName).append(tripBean.startAddress).toString());
        // substring(0, 11) keeps the first eleven characters, so startDate must be at least 11
        // long or this throws StringIndexOutOfBoundsException; endDate below has the same rule.
        viewHolder.tvStartDate.setText(tripBean.startDate.substring(0, 11));
        viewHolder.tvEndAddress.setText(endAddress.append(tripBean.endCountryName).append(tripBean.endAddress).toString());
        viewHolder.tvEndDate.setText(tripBean.endDate.substring(0, 11));
        viewHolder.tvContent.setText(tripBean.instruction);
        // Visibility is only switched on here, so an instruction that later becomes empty leaves
        // the view showing.
        if (!TextUtils.isEmpty(this.tripBean.instruction)) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);                    //任务说明
        }
        if (tripBean.imgList.size() > 0) {
            viewHolder.gvImage.setVisibility(View.VISIBLE);
        }
        viewHolder.pictrueGridAdapter.replaceAll(tripBean.imgList);
        // Only isStore == 1 counts as collected; any other value means not collected.
        if (tripBean.isStore == 1) {
            isCollect = true;
        } else {
            isCollect = false;
        }
        sharePopupWindow.setCollectStatus(isCollect);
    }

    @Override
    public void renderCommentList(List<CommentBean> commentList) {
        // An empty list changes nothing, so earlier rows and the label's visibility stay as they
        // were.
        if (commentList.size() > 0) {
            viewHolder.tvLeaveMessage.setVisibility(View.VISIBLE);        //留言
            commentAdapter.replaceAll(commentList);
        }
    }

    private boolean checkLoginStatus() {
        if(UserHelper.getSavedUser()==null){
            startActivity(new Intent(this,LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public void onCollectListener() {
        // The same 2 is passed as the last argument to both presenter calls; which call is made
        // depends on isCollect, so each tap requests the opposite of the current state.
        if (!checkLoginStatus()) return;
        long userId = UserHelper.getUserId();
        if (isCollect) {
            presenter.cancleCollect(userId, tripId, 2);
        } else {
            presenter.collect(userId, tripId, 2);
        }
    }

    @Override
    public void changeCollectStatus(boolean isCollected) {
        sharePopupWindow.setCollectStatus(isCollected);
        ToastMgr.show(isCollected ? "收藏成功" : "取消收藏成功");
        // Updating isCollect here makes the next collect tap send the opposite request.
        isCollect = isCollected;
    }

    @Override
    public void closeTripSuccess() {
        ToastMgr.show("行程已关闭");
        // RESULT_OK tells the launching screen that the trip was closed before this one finishes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The header's views are bound in this holder, and its image grid gets its own adapter.
     */
    class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.tv_trip_title)
        TextView tvTripTitle;
        @Bind(R.id.tv_leave_message)
        TextView tvLeaveMessage;
        @Bind(R.id.tv_start_address)
        TextView tvStartAddress;
        @Bind(R.id.tv_start_date)
        TextView tvStartDate;
        @Bind(R.id.tv_end_address)
        TextView tvEndAddress;
        @Bind(R.id.tv_end_date)
        TextView tvEndDate;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.gv_image)
        NoScrollingGridView gvImage;

        /**
         * Field initializers run after super(view) returns and before the rest of the constructor
         * body, so this adapter already exists when setAdapter is called.
         */
        private PictrueGridAdapter pictrueGridAdapter = new PictrueGridAdapter(TripDetailsActivity.this);

        public ViewHolder(View view) {
            super(view);
            gvImage.setAdapter(pictrueGridAdapter);
        }
    }
}
