/*
 * Shows one note: a header with author, image banner, text, counts and time, above a
 * pull-to-refresh list of comments that loads more as it scrolls. It reads the note id, and an
 * optional delete flag, from its launch intent. NoteDetailsPresenter fetches the note on every
 * resume and the comments when the screen starts, on pull and on load-more, then calls back
 * through the NoteDetailsView methods. Like, collect and follow clicks go to the presenter, and
 * its success callbacks flip each view's selected state and adjust the displayed count. The
 * selected state is the only record of whether the note is liked, collected or followed. Like,
 * collect, comment and follow first require a logged-in user, and nothing acts before playNoteBean
 * has loaded.
 */
package com.bm.ttv.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CommentAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.AdBean;
import com.bm.ttv.model.bean.CommentBean;
import com.bm.ttv.model.bean.PlayNoteBean;
import com.bm.ttv.presenter.NoteDetailsPresenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.view.comment.AddCommentActivity;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.interfaces.NoteDetailsView;
import com.bm.ttv.view.mine.UserActivity;
import com.bm.ttv.widget.BannerView;
import com.bm.ttv.widget.DrawableCenterTextView;
import com.bm.ttv.widget.SharePopupWindow;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NoteDetailsActivity extends BaseActivity<NoteDetailsView, NoteDetailsPresenter>
        implements NoteDetailsView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    /**
     * Intent extra key for the note id, written by both getLaunchIntent overloads and read in
     * initData.
     */
    private static final String ID = "id";
    private ViewHolder viewHolder;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.ptr_home) PtrAutoLoadMoreLayout<ListView> ptrHome;
    @Bind(R.id.tv_share) ImageView tvShare;
    @Bind(R.id.iv_delete) ImageView ivDelete;
    @Bind(R.id.tv_like) DrawableCenterTextView tvLike;
    @Bind(R.id.tv_collection) DrawableCenterTextView tvCollection;

    private CommentAdapter commentAdapter;
    /**
     * Note id from the intent, 0 when the extra is absent; it is used for the detail request and
     * every comment page request.
     */
    private long id;
    private SharePopupWindow sharePopupWindow;
    /**
     * Null until the first renderViewData; the click handlers return early while it is null.
     */
    private PlayNoteBean playNoteBean;
    private boolean isCanDelete;

    private static final String CAN_DELETE = "CAN_DELETE";

    @Override
    protected int getLayoutId() {
        return R.layout.act_note_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.note_details);
        initView();
        initData();
    }

    private void initData() {
        registerBlackChangeEvent();
        // onResume has already been scheduled by now, but it runs after init returns, so getData
        // sees this id.
        id = getIntent().getLongExtra(ID, 0);
        presenter.getComment(true, id, UserHelper.getUserId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getData(id, UserHelper.getUserId());
    }

    private void initView() {
        tvShare.setVisibility(View.VISIBLE);
        // The delete button only appears when the launching screen passed CAN_DELETE as true; the
        // two-argument getLaunchIntent leaves it false.
        isCanDelete = getIntent().getBooleanExtra(CAN_DELETE, false);
        if (isCanDelete)
            ivDelete.setVisibility(View.VISIBLE);
        // Inflated with no parent and added as a ListView header before setAdapter, because older
        // Android versions require headers to be added before the adapter is set.
        View view = getLayoutInflater().inflate(R.layout.note_detail_header, null);
        viewHolder = new ViewHolder(view);
        ptrHome.getPtrView().addHeaderView(view);
        ptrHome.disableWhenHorizontalMove(true);
        commentAdapter = new CommentAdapter(this, CommentAdapter.NOTE);
        ptrHome.getPtrView().setAdapter(commentAdapter);
        ptrHome.setRefreshLoadCallback(this);
    }

    @Override
    protected NoteDetailsPresenter createPresenter() {
        return new NoteDetailsPresenter();
    }

    @OnClick(R.id.tv_share)
    public void share() {
        // Created on first use and reused on later taps.
        if (sharePopupWindow == null)
            sharePopupWindow = new SharePopupWindow(this, true);
        sharePopupWindow.showPop();
    }

    public static Intent getLaunchIntent(Context context, long id) {
        Intent intent = new Intent(context, NoteDetailsActivity.class);
        intent.putExtra(ID, id);
        return intent;
    }

    public static Intent getLaunchIntent(Context context, long id, boolean canDelete) {
        Intent intent = new Intent(context, NoteDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(CAN_DELETE, canDelete);
        return intent;
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.tv_like, R.id.tv_comment, R.id.tv_collection})
    public void onClick(View view) {
        // When checkLoginStatus returns true it has already opened the login screen, so nothing
        // else should happen here. Nothing happens either until the note's details have loaded.
        if (checkLoginStatus() || playNoteBean == null)
            return;
        // The like branch reads tvLikeNum's selected state, which setLikeStatus and the like
        // callbacks keep in step with the server.
        switch (view.getId()) {
            case R.id.tv_like:
                if (viewHolder.tvLikeNum.isSelected())
                    presenter.cancelLike(UserHelper.getUserId(), playNoteBean.memberId, playNoteBean.id);
                else
                    presenter.onClickLike(UserHelper.getUserId(), playNoteBean.memberId,
                            playNoteBean.id, UserHelper.getUserNicName(), playNoteBean.title);
                break;
            case R.id.tv_collection:
                collect();
                break;
            case R.id.tv_comment:
                // The request code 1992 must match the one onActivityResult checks.
                startActivityForResult(AddCommentActivity.getLaunchIntent(this, "评论", playNoteBean), 1992);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the comment screen reloads the first page of comments; a cancel
        // leaves the list as it is.
        if (requestCode == 1992 && resultCode == RESULT_OK) {
            presenter.getComment(true, playNoteBean.id, UserHelper.getUserId());
        }
    }

    private boolean checkLoginStatus() {
        if (UserHelper.getSavedUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    private void collect() {
        // tvCollection's selected state, set by setCollectionStatus, decides whether this removes
        // or adds the collection.
        if (tvCollection.isSelected()) {
            presenter.cancleCollect(UserHelper.getUserId(), playNoteBean.id, 0);
        } else {
            presenter.collect(UserHelper.getUserId(), playNoteBean.id, 0);
        }
    }

    /**
     * Wraps the list header; an inner class, so its handlers reach the activity's playNoteBean,
     * presenter and checkLoginStatus.
     */
    class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.tv_follow) TextView tvFollow;
        @Bind(R.id.iv_icon) RoundedImageView ivIcon;
        @Bind(R.id.tv_username) TextView tvUsername;
        @Bind(R.id.iv_banner) BannerView ivBanner;
        @Bind(R.id.tv_name) TextView tvName;
        @Bind(R.id.tv_address) TextView tvAddress;
        @Bind(R.id.tv_content) TextView tvContent;
        @Bind(R.id.tv_like_num) TextView tvLikeNum;
        @Bind(R.id.tv_collection_num) TextView tvCollectionNum;
        @Bind(R.id.tv_time) TextView tvTime;

        public ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.ll_user)
        public void onClickUser() {
            if (playNoteBean == null)
                return;
            startActivity(UserActivity.getLaunchIntent(NoteDetailsActivity.this, playNoteBean.memberId));
        }

        @OnClick(R.id.tv_follow)
        public void onClickFollow() {
            if (checkLoginStatus() || playNoteBean == null)
                return;
            // Selected means already followed, so unfollowing first asks for confirmation, while
            // following is sent at once.
            if (tvFollow.isSelected()) {
                new MateriaDialogUtils(NoteDetailsActivity.this,
                        "提示", "确定不再关注驴" + playNoteBean.nicName + "了吗?",
                        new MateriaDialogUtils.DialogClickListener() {
                            @Override
                            public void onClick() {
                                presenter.cancleFollow(UserHelper.getUserId(), playNoteBean.memberId);
                            }
                        });
            } else {
                presenter.onClickFollow(UserHelper.getUserId(), playNoteBean.memberId, UserHelper.getUserNicName());
            }
        }

    }

    @Override
    public void renderViewData(PlayNoteBean bean) {
        // Stored first, because setFollowStatus compares playNoteBean.memberId with the current
        // user.
        playNoteBean = bean;
        setLikeStatus(bean);
        setFollowStatus(bean);
        setCollectionStatus(bean.isStore);
        Glide.with(this).load(bean.icon).error(R.mipmap.rentou).into(viewHolder.ivIcon);
        setImageBanner(bean);
        viewHolder.tvUsername.setText(bean.nicName);
        viewHolder.tvAddress.setText(bean.address);
        viewHolder.tvName.setText(bean.title);
        viewHolder.tvContent.setText(bean.content);
        viewHolder.tvCollectionNum.setText(bean.storeCount);
        // Only the first 19 characters of publishTime are shown, so it must be at least that long
        // or substring throws.
        viewHolder.tvTime.setText(bean.publishTime.substring(0, 19));
    }

    private void setImageBanner(final PlayNoteBean bean) {
        // The image list is copied into AdBeans off the main thread, then runOnUiThread hands it
        // back, because the banner view may only be changed on the UI thread.
        new Thread() {
            @Override
            public void run() {
                final List<AdBean> adList = new ArrayList<>();
                for (String imgUrl : bean.imgList) {
                    adList.add(new AdBean(imgUrl));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With an empty image list the banner is left untouched; with one image
                        // pushImageCycle is also called.
                        if (adList.size() != 0) {
                            viewHolder.ivBanner.setIsManualLoop(true);
                            viewHolder.ivBanner.setPotintVisible(View.INVISIBLE);
                            viewHolder.ivBanner.setImageResources(adList, bannerListener);
                            if (adList.size() == 1)
                                viewHolder.ivBanner.pushImageCycle();
                        }
                    }
                });
            }
        }.start();
    }

    private void registerBlackChangeEvent() {
        // Any blacklist change event closes this screen; bindToLifecycle ends the subscription
        // with the activity.
        RxBus.getDefault().toObservable(RxBusClass.BLACK_LIST_CHANGE_EVENT.class)
                .compose(this.<RxBusClass.BLACK_LIST_CHANGE_EVENT>bindToLifecycle())
                .subscribe(new RxBusSubscriber<RxBusClass.BLACK_LIST_CHANGE_EVENT>() {
                    @Override
                    public void receive(RxBusClass.BLACK_LIST_CHANGE_EVENT data) {
                        finish();
                    }
                });
    }

    private void setCollectionStatus(String isStore) {
        // Only "1" counts as collected; any other value, null included, shows the uncollected
        // state.
        if ("1".equals(isStore)) {
            tvCollection.setSelected(true);
            tvCollection.setText("已收藏");
            viewHolder.tvCollectionNum.setSelected(true);
        } else {
            tvCollection.setSelected(false);
            tvCollection.setText("收藏");
            viewHolder.tvCollectionNum.setSelected(false);
        }
    }

    private void setFollowStatus(PlayNoteBean bean) {
        // The author viewing their own note gets no follow button; INVISIBLE keeps its space in
        // the layout.
        if (playNoteBean.memberId == UserHelper.getUserId()) {
            viewHolder.tvFollow.setVisibility(View.INVISIBLE);
        } else {
            // Only "3" shows the follow prompt; every other value, null included, shows the
            // followed state.
            if ("3".equals(bean.isFollow)) {
                viewHolder.tvFollow.setText("+关注");
                viewHolder.tvFollow.setSelected(false);
            } else {
                viewHolder.tvFollow.setText("已关注");
                viewHolder.tvFollow.setSelected(true);
            }
        }
    }

    private void setLikeStatus(PlayNoteBean bean) {
        // isLiked of 1 selects the count and sets the liked label; any other value clears both.
        viewHolder.tvLikeNum.setSelected(1 == bean.isLiked);
        tvLike.setText(1 == bean.isLiked ? "已点赞" : "点赞");
        viewHolder.tvLikeNum.setText(bean.praiseCount);
    }

    @Override
    public void cancleLikeSuccess() {
        viewHolder.tvLikeNum.setSelected(false);
        // The count is taken back from the view text and lowered by one, e.g. "12" becomes "11",
        // so that text must hold a plain integer.
        viewHolder.tvLikeNum.setText(Integer.parseInt(viewHolder.tvLikeNum.getText().toString()) - 1 + "");
        // Posts a LIKE_STATUS_CHANGE_EVENT on the default RxBus; onClickLikeSuccess posts the same
        // event.
        RxBus.getDefault().send(new RxBusClass.LIKE_STATUS_CHANGE_EVENT());
        tvLike.setText("点赞");
        ToastMgr.show("取消点赞成功");
    }

    @Override
    public void onClickLikeSuccess() {
        viewHolder.tvLikeNum.setSelected(true);
        viewHolder.tvLikeNum.setText(Integer.parseInt(viewHolder.tvLikeNum.getText().toString()) + 1 + "");
        tvLike.setText("已点赞");
        RxBus.getDefault().send(new RxBusClass.LIKE_STATUS_CHANGE_EVENT());
        ToastMgr.show("点赞成功");
    }

    @Override
    public void onFollowSuccess() {
        viewHolder.tvFollow.setText("已关注");
        viewHolder.tvFollow.setSelected(true);
        ToastMgr.show("关注成功");
    }

    @Override
    public void onCancleFollowSuccess() {
        ToastMgr.show("取消关注成功");
        viewHolder.tvFollow.setText("+关注");
        viewHolder.tvFollow.setSelected(false);
    }

    @Override
    public void cancleCollectSuccess() {
        // Same text arithmetic as the like count: "5" becomes "4" here and "6" in collectSuccess.
        viewHolder.tvCollectionNum.setText(Integer.parseInt(viewHolder.tvCollectionNum.getText().toString()) - 1 + "");
        ToastMgr.show("取消收藏成功");
        setCollectionStatus("0");
    }

    @Override
    public void collectSuccess() {
        viewHolder.tvCollectionNum.setText(Integer.parseInt(viewHolder.tvCollectionNum.getText().toString()) + 1 + "");
        setCollectionStatus("1");
        ToastMgr.show("收藏成功");
    }

    @Override
    public void renderCommentList(boolean isReload, List<CommentBean> commentMsgInfoList) {
        if (isReload) {
            // A reload, from the first load, a pull or a new comment, replaces the list; a
            // load-more page is appended.
            commentAdapter.replaceAll(commentMsgInfoList);
        } else {
            commentAdapter.addAll(commentMsgInfoList);
        }
    }

    @Override
    public void deleteNoteSuccess() {
        // Posts the deleted note's id under DELETE_NOTE_EVENT, then closes this screen.
        RxBus.getDefault().send(playNoteBean.id, RxBusClass.DELETE_NOTE_EVENT);
        finish();
    }

    @Override
    public void showLoading() {
        // The pull-to-refresh spinner doubles as the loading indicator, and hideLoading and
        // onLoadingCompleted both stop it.
        ptrHome.setRefreshing();
    }

    @Override
    public void onLoadingCompleted() {
        ptrHome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Turns load-more off once the last page is in; onRefreshing turns it back on.
        ptrHome.disableLoading();
    }

    @Override
    public void hideLoading() {
        ptrHome.complete();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Requests the next page, which renderCommentList then appends.
        presenter.getComment(false, id, UserHelper.getUserId());
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        ptrHome.enableLoading();
        // Load-more is re-enabled on every refresh, but only a refresh that is not an auto refresh
        // sends a first-page request here.
        if (!frame.isAutoRefresh())
            presenter.getComment(true, id, UserHelper.getUserId());
    }

    /**
     * Loads each banner image with Glide, center-cropped; clicks on banner images do nothing.
     */
    private BannerView.ImageCycleViewListener bannerListener
            = new BannerView.ImageCycleViewListener() {

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            Glide.with(NoteDetailsActivity.this)
                    .load(imageURL)
                    .centerCrop()
                    .into(imageView);
        }

        @Override
        public void onImageClick(int position, String describe, View imageView) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls pushImageCycle on the banner as the screen is destroyed.
        viewHolder.ivBanner.pushImageCycle();
    }

    @OnClick(R.id.iv_delete)
    public void onClickDeleteNote() {
        // Nothing happens before the note has loaded; after that, deletion still waits for the
        // dialog's confirm button.
        if (playNoteBean == null)
            return;
        new MateriaDialogUtils(this,
                "提醒", "确定要删除随记吗?",
                new MateriaDialogUtils.DialogClickListener() {
                    @Override
                    public void onClick() {
                        presenter.deleteNote(playNoteBean.id);
                    }
                });
    }
}
