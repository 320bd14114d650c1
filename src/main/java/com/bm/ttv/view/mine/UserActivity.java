/*
 * Shows another member's profile: a header with avatar, name, location, fan and follow counts and
 * a follow button, above a two-column staggered grid of that member's published notes that pages
 * through pull-to-refresh and load-more. The member id arrives in the launch intent. UserPresenter
 * fetches data and answers through the UserView callbacks, which fill the header, flip follow and
 * like state and send RxBus events for other screens. Chat, block, follow and like first pass
 * checkLoginStatus. The header's ViewHolder must exist before any render callback touches it.
 */
package com.bm.ttv.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.PlayNoteAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.PlayNoteBean;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.presenter.UserPresenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.interfaces.UserView;
import com.bm.ttv.view.setting.BlackListActivity;
import com.bm.ttv.widget.GridItemDecoration;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.recycler.EnhancesRecyclerView;
import com.corelibs.views.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class UserActivity extends BaseActivity<UserView, UserPresenter> implements UserView, PtrAutoLoadMoreLayout.RefreshLoadCallback, PlayNoteAdapter.OnLikeListener {

    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<EnhancesRecyclerView> ptrHome;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Holds the header views; created in initRecycle and read by every render and success
     * callback.
     */
    private ViewHolder viewHolder;
    private PlayNoteAdapter publishNoteAdapter;
    /**
     * Id of the profiled member, read from the intent in init; 0 if the extra is missing.
     */
    private long memberId;
    /**
     * Last user from renderUserInfo; null until then, so chat and the unfollow dialog fall back to
     * an empty name.
     */
    private User user;

    /**
     * Extra key shared by getLaunchIntent and init.
     */
    private static final String ID = "id";

    @Override
    protected int getLayoutId() {
        return R.layout.act_user;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        memberId = getIntent().getLongExtra(ID, 0);
        // The first page is requested with reload true, passing both the viewer's id and the
        // member's id.
        presenter.getData(true, UserHelper.getUserId(), memberId);
        initRecycle();
    }

    private void initRecycle() {
        // Inflated against the recycler for layout params but not attached; addHeaderView places
        // it above the notes.
        View view = getLayoutInflater().inflate(R.layout.header_mine, ptrHome.getPtrView(), false);
        ptrHome.getPtrView().addHeaderView(view);
        viewHolder = new ViewHolder(view);

        publishNoteAdapter = new PlayNoteAdapter(this, this);
        ptrHome.getPtrView().setAdapter(publishNoteAdapter);
        ptrHome.setRefreshLoadCallback(this);

        // Spacing between grid cells is the driver_height dimension, truncated to whole pixels.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, (int) getResources().getDimension(R.dimen.driver_height));
        ptrHome.getPtrView().addItemDecoration(gridItemDecoration);

        // Two vertical columns whose cells may differ in height.
        ptrHome.getPtrView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @OnClick(R.id.tv_chat)
    public void chat() {
        if (checkLoginStatus()) {
            // The Rong target id is memberId as text, and the title is the nickname. user is set
            // only in renderUserInfo; until then the title is empty.
            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, memberId + "",
                    user == null ? "" : user.nicName);
        }
    }

    /**
     * Opens LoginActivity and returns false when no user is saved; callers then drop the action,
     * so it must be repeated after logging in.
     */
    private boolean checkLoginStatus() {
        if (UserHelper.getSavedUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.tv_be_black)
    public void beBlack() {
        if (checkLoginStatus()) {
            // Blocking waits for the dialog's confirm; success arrives later in makeBlackSuccess.
            new MateriaDialogUtils(this, "提示", "你确定要拉黑该驴友?", new MateriaDialogUtils.DialogClickListener() {
                @Override
                public void onClick() {
                    presenter.addBlack(UserHelper.getUserId(), memberId);
                }
            });
        }
    }

    class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.iv_icon)
        RoundedImageView ivIcon;
        @Bind(R.id.tv_follow)
        TextView tvFollowNum;
        @Bind(R.id.tv_fanse)
        TextView tvFanseNum;
        @Bind(R.id.iv_back)
        ImageView ivBack;
        @Bind(R.id.tv_task_manage)
        TextView tv_follow;
        @Bind(R.id.tv_note_num)
        TextView tv_note_num;
        @Bind(R.id.tv_loction)
        TextView tvLocation;
        @Bind(R.id.iv_publish_photo)
        ImageView ivPhoto;
        @Bind(R.id.iv_setting)
        ImageView ivSetting;
        @Bind(R.id.tv_username)
        TextView tvUserName;
        @Bind(R.id.ll_header)
        LinearLayout ll_header;

        /**
         * The fields are used right after super, so the base constructor must already have bound
         * them. Settings and photo-publish icons are hidden without collapsing their space, back
         * is shown, and the follow label starts not-followed until setFollowStatus corrects it.
         */
        public ViewHolder(View view) {
            super(view);
            ivSetting.setVisibility(View.INVISIBLE);
            ivPhoto.setVisibility(View.INVISIBLE);
            ivBack.setVisibility(View.VISIBLE);
            tv_follow.setText("+ 关注");
        }

        @OnClick(R.id.iv_back)
        public void back() {
            finish();
        }

        @OnClick(R.id.ll_follow)
        public void onClickFollow() {
            // Both rows open the same list screen; "follow" or "fance" chooses the list, passed
            // with the flag false and this memberId.
            startActivity(FanceAndFollowActivity.getLaunchIntent(UserActivity.this, "follow", false, memberId));
        }

        @OnClick(R.id.ll_fanse)
        public void onClickFance() {
            startActivity(FanceAndFollowActivity.getLaunchIntent(UserActivity.this, "fance", false, memberId));
        }

        @OnClick(R.id.tv_task_manage)
        public void taskManage() {
            if (checkLoginStatus()) {
                // The button's selected state is the follow flag: selected asks to confirm
                // unfollowing, unselected follows at once; label and state flip only in the
                // success callbacks.
                if (tv_follow.isSelected()) {
                    new MateriaDialogUtils(UserActivity.this, "提示", "是否确不再关注" + (user == null ? "" : user.nicName) + "?", new MateriaDialogUtils.DialogClickListener() {
                        @Override
                        public void onClick() {
                            presenter.cancleFollow(UserHelper.getUserId(), memberId);
                        }
                    });
                } else {
                    presenter.onClickFollow(UserHelper.getUserId(), memberId, UserHelper.getUserNicName());
                }
            }
        }

        @OnClick(R.id.iv_icon)
        public void onClickIcon() {
            startActivity(new Intent(ThriedInformationActivity.getLauchIntent(UserActivity.this, memberId)));
        }

    }

    /**
     * Callers pass the member id through this; init reads it back under ID.
     */
    public static Intent getLaunchIntent(Context context, long id) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra(ID, id);
        return intent;
    }

    @Override
    public void renderUserInfo(User user) {
        viewHolder.tvUserName.setText(user.nicName);
        viewHolder.tvFanseNum.setText(user.funsCount + "");
        viewHolder.tvFollowNum.setText(user.followCount + "");
        // Only when both are empty does the fixed default location show; otherwise the two are
        // joined with a space, e.g. country "A" and city "B" give "A B".
        if (TextUtils.isEmpty(user.countryName) && TextUtils.isEmpty(user.cityName)) {
            viewHolder.tvLocation.setText("中国 北京");
        } else {
            viewHolder.tvLocation.setText(user.countryName + " " + user.cityName);
        }
        // Glide shows the rentou mipmap if the icon fails to load.
        Glide.with(this).load(user.icon).error(R.mipmap.rentou).into(viewHolder.ivIcon);
        this.user = user;
        setFollowStatus(user);
    }

    @Override
    public void renderPlayNote(boolean reload, List<PlayNoteBean> list, int totalCount) {
        // A reload replaces the list and updates the count label, e.g. totalCount 12 gives "发布
        // (12)"; a load-more page is appended and the label kept.
        if (reload) {
            publishNoteAdapter.replaceAll(list);
            viewHolder.tv_note_num.setText("发布" + " (" + totalCount + ")");
        } else {
            publishNoteAdapter.addAll(list);
        }
    }

    private void setFollowStatus(User bean) {
        // On one's own profile the follow button is hidden but keeps its space, and the bottom
        // chat/block bar is removed.
        if (bean.id == UserHelper.getUserId()) {
            viewHolder.tv_follow.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            // Only the string "3" gives the not-followed look; any other value, null included,
            // shows followed and selected.
            if ("3".equals(bean.isFollow)) {
                viewHolder.tv_follow.setText("+ 关注");
                viewHolder.tv_follow.setSelected(false);
            } else {
                viewHolder.tv_follow.setText("已关注");
                viewHolder.tv_follow.setSelected(true);
            }
        }

    }

    @Override
    public void onFollowSuccess() {
        viewHolder.tv_follow.setText("已关注");
        viewHolder.tv_follow.setSelected(true);
        // The fan count is read from the displayed text, e.g. "5" becomes "6", so that text must
        // be a plain integer as renderUserInfo sets it; the event lets other screens refresh
        // follow state.
        viewHolder.tvFanseNum.setText((Integer.parseInt(viewHolder.tvFanseNum.getText().toString()) + 1) + "");
        ToastMgr.show("关注成功");
        RxBus.getDefault().send(new RxBusClass.FOLLOW_CHANGE_EVENT());
    }

    @Override
    public void onCancleFollowSuccess() {
        viewHolder.tv_follow.setText("+ 关注");
        viewHolder.tv_follow.setSelected(false);
        // Mirror of onFollowSuccess: a shown "6" becomes "5".
        viewHolder.tvFanseNum.setText((Integer.parseInt(getText(viewHolder.tvFanseNum)) - 1) + "");
        ToastMgr.show("取消关注成功");
        RxBus.getDefault().send(new RxBusClass.FOLLOW_CHANGE_EVENT());
    }

    @Override
    public void makeBlackSuccess() {
        // Other screens are told the block list changed; this profile then closes and the block
        // list opens in its place.
        RxBus.getDefault().send(new RxBusClass.BLACK_LIST_CHANGE_EVENT());
        startActivity(new Intent(this, BlackListActivity.class));
        finish();
    }

    @Override
    public void onLoadingCompleted() {
        ptrHome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Load-more stays off until a refresh turns it back on in onRefreshing.
        ptrHome.disableLoading();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.getData(false, UserHelper.getUserId(), memberId);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        ptrHome.enableLoading();
        // A refresh the frame reports as automatic sends no request; only other refreshes reload
        // the first page.
        if (!frame.isAutoRefresh()) {
            presenter.getData(true, UserHelper.getUserId(), memberId);
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading drive the same refresh header that the paging callbacks
        // complete.
        ptrHome.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptrHome.complete();
    }


    @Override
    public void onLikeListener(PlayNoteBean item, TextView textView) {
        if (checkLoginStatus()) {
            long userId = UserHelper.getUserId();
            String userNicName = UserHelper.getUserNicName();
            // The like view's selected state is the like flag; the view itself goes to the
            // presenter and returns in the success callback that updates it.
            if (textView.isSelected()) {
                presenter.cancelLike(textView, userId, item.memberId, item.id);
            } else {
                presenter.onClickLike(textView, userId, item.memberId, item.id, userNicName, item.title);
            }
        }
    }

    @Override
    public void cancleLikeSuccess(TextView textView) {
        textView.setSelected(false);
        // The like count is read from the view's text, e.g. "8" becomes "7"; onClickLikeSuccess
        // does the reverse.
        textView.setText((Integer.parseInt(textView.getText().toString()) - 1)+"");
        RxBus.getDefault().send(new RxBusClass.LIKE_STATUS_CHANGE_EVENT());
    }

    @Override
    public void onClickLikeSuccess(TextView textView) {
        textView.setSelected(true);
        textView.setText((Integer.parseInt(textView.getText().toString()) + 1)+"");
        RxBus.getDefault().send(new RxBusClass.LIKE_STATUS_CHANGE_EVENT());
    }
}
