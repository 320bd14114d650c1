/*
 * Shows the signed-in user's profile: a header with avatar, name, location, fan and follow counts,
 * above a two-column staggered grid of the user's notes with pull-to-refresh and auto load-more.
 * MinePresenter reloads when the fragment becomes visible or resumes while visible, then calls
 * renderUserInfo and renderPlayNote, plus showLoading, hideLoading and the paging signals
 * onLoadingCompleted and onAllPageLoaded. Like taps from the adapter reach onLikeListener, which
 * asks the presenter to like or unlike; on success the tapped count is adjusted in place and a
 * like-change event is posted on RxBus. The header ViewHolder routes its taps to other screens.
 */
package com.bm.ttv.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.PlayNoteAdapter;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.PlayNoteBean;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.presenter.MinePresenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.view.interfaces.MineView;
import com.bm.ttv.view.main.NoteDetailsActivity;
import com.bm.ttv.view.search.SearchActivity;
import com.bm.ttv.view.setting.SettingActivity;
import com.bm.ttv.view.task_trip.TaskMannageActivity;
import com.bm.ttv.widget.GridItemDecoration;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseFragment;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreRecyclerView;
import com.corelibs.views.roundedimageview.RoundedImageView;

import java.util.List;

public class MineFragment extends BaseFragment<MineView, MinePresenter>
        implements MineView, PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemClickListener, PlayNoteAdapter.OnLikeListener {
    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<AutoLoadMoreRecyclerView> ptrHome;
    /**
     * Created in initRecycle with deletion enabled; renderPlayNote replaces or appends its items.
     */
    private PlayNoteAdapter playNoteAdapter;
    /**
     * Created in initRecycle; renderUserInfo and renderPlayNote write through it, so they depend
     * on init having run first.
     */
    private ViewHolder viewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRecycle(savedInstanceState);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the user-visible hint is set, so a page hidden in a pager does not
        // fetch on resume.
        if (getUserVisibleHint()) {
            presenter.getData(true, UserHelper.getUserId());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before createPresenter has run; loading is skipped then, and
        // onResume loads once the page is visible.
        if (presenter != null) {
            if (isVisibleToUser) {
                presenter.getData(true, UserHelper.getUserId());
            }

        }
    }

    private void initRecycle(Bundle savedInstanceState) {
        // Inflated with the list as parent for layout params but not attached, then added as a
        // header so it scrolls with the notes.
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.header_mine, ptrHome.getPtrView(), false);
        ptrHome.getPtrView().addHeaderView(view);
        viewHolder = new ViewHolder(view);
        // Passing this registers the fragment as the adapter's like listener.
        playNoteAdapter = new PlayNoteAdapter(getContext(), this);
        playNoteAdapter.setCanDelete(true);
        ptrHome.getPtrView().setAdapter(playNoteAdapter);
        ptrHome.setRefreshLoadCallback(this);
        // Item spacing comes from the driver_height dimension, truncated to whole pixels.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getContext(), (int) getResources().getDimension(R.dimen.driver_height));
        ptrHome.getPtrView().addItemDecoration(gridItemDecoration);
        ptrHome.getPtrView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the note details screen with a plain intent that carries no extras.
        startActivity(new Intent(getContext(), NoteDetailsActivity.class));
    }


    class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.iv_icon)
        RoundedImageView ivIcon;
        @Bind(R.id.ll_header)
        LinearLayout ll_header;
        @Bind(R.id.tv_note_num)
        TextView tvNoteNum;
        @Bind(R.id.tv_loction)
        TextView tvLoction;
        @Bind(R.id.iv_add_friend)
        ImageView ivAddFriend;
        @Bind(R.id.tv_fanse)
        TextView tvFanse;
        @Bind(R.id.tv_follow)

        TextView tvFollow;
        @Bind(R.id.tv_username)
        TextView tvUserName;
        @Bind(R.id.tv_task_manage)
        TextView tv_task_manage;


        /**
         * ivAddFriend is used right after super, so the view fields must already be bound when
         * super returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivAddFriend.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.ll_follow)
        public void onClickFollow() {
            // The "follow" argument selects the follow list; onClickFance passes "fance" for the
            // fan list of the same user.
            startActivity(FanceAndFollowActivity.getLaunchIntent(getContext(), "follow", true, UserHelper.getUserId()));
        }

        @OnClick(R.id.iv_add_friend)
        public void addFriend() {
            startActivity(SearchActivity.getLaunchIntent(getContext(), SearchActivity.SEARCH_FRIEND));
        }

        @OnClick(R.id.iv_publish_photo)
        public void onClickPublishNote() {
            startActivity(new Intent(getContext(), PublishNoteActivity.class));
        }

        @OnClick(R.id.ll_fanse)
        public void onClickFance() {
            startActivity(FanceAndFollowActivity.getLaunchIntent(getContext(), "fance", true, UserHelper.getUserId()));

        }

        @OnClick(R.id.tv_task_manage)
        public void taskManage() {
            startActivity(new Intent(getContext(), TaskMannageActivity.class));

        }

        @OnClick(R.id.iv_setting)
        public void onClickIvSetting() {
            startActivity(new Intent(getContext(), SettingActivity.class));
        }

        @OnClick(R.id.iv_icon)
        public void onClickIcon() {
            startActivity(new Intent(getContext(), UserInformationActivity.class));
        }

    }

    @Override
    public void showLoading() {
        // Starts the refresh indicator; onRefreshing then skips its own fetch for such an
        // automatic refresh.
        ptrHome.setRefreshing();

    }

    @Override
    public void hideLoading() {
        ptrHome.complete();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Load-more request: false tells the presenter to fetch the next page and append it.
        presenter.getData(false, UserHelper.getUserId());

    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Re-enables load-more, which onAllPageLoaded may have turned off, then reloads only for a
        // user pull, since an automatic refresh already has a request in flight.
        ptrHome.enableLoading();
        if (!frame.isAutoRefresh())
            presenter.getData(true, UserHelper.getUserId());

    }

    @Override
    public void onLoadingCompleted() {

        ptrHome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops further load-more once the presenter reports the last page; the next refresh turns
        // it back on.
        ptrHome.disableLoading();
    }

    @Override
    public void renderUserInfo(User user) {
        // Location comes from the saved device location, not from the user record.
        LocationHelper.Location savedLocation = LocationHelper.getSavedLocation();
        viewHolder.tvLoction.setText(savedLocation.country + " " + savedLocation.city);
        viewHolder.tvUserName.setText(user.nicName);
        // Counts are joined with "" to make strings; setText with a bare int would be read as a
        // resource id.
        viewHolder.tvFanse.setText(user.funsCount + "");
        viewHolder.tvFollow.setText(user.followCount + "");
        // Shows the rentou mipmap if the avatar fails to load.
        Glide.with(getContext()).load(user.icon).error(R.mipmap.rentou).into(viewHolder.ivIcon);

    }

    @Override
    public void renderPlayNote(boolean reload, List<PlayNoteBean> list, int totalCount) {
        // A reload replaces the list and updates the header count, for example totalCount 12 gives
        // "发布 (12)"; an appended page leaves the count alone.
        if (reload) {
            playNoteAdapter.replaceAll(list);
            viewHolder.tvNoteNum.setText("发布" + " (" + totalCount + ")");
        } else {
            playNoteAdapter.addAll(list);
        }

    }

    @Override
    public void cancleLikeSuccess(TextView tv) {
        tv.setSelected(false);
        // Parses the shown count and lowers it by one, so "5" becomes "4"; the RxBus event lets
        // other screens refresh their like state.
        tv.setText(Integer.parseInt(tv.getText().toString()) - 1 + "");
        RxBus.getDefault().send(new RxBusClass.LIKE_STATUS_CHANGE_EVENT());
    }

    @Override
    public void onClickLikeSuccess(TextView tv) {
        tv.setSelected(true);
        // Raises the shown count by one, so "5" becomes "6", and posts the same like-change event.
        tv.setText(Integer.parseInt(tv.getText().toString()) + 1 + "");
        RxBus.getDefault().send(new RxBusClass.LIKE_STATUS_CHANGE_EVENT());
    }

    @Override
    public void onLikeListener(PlayNoteBean item, TextView tv) {
        long userId = UserHelper.getUserId();
        String userNicName = UserHelper.getUserNicName();
        // The TextView's selected state records whether the user already likes the note: selected
        // leads to unlike, otherwise like. tv is passed along so the success callbacks can update
        // it.
        if (tv.isSelected()) {
            presenter.cancelLike(tv, userId, item.memberId, item.id);
        } else {
            presenter.onClickLike(tv, userId, item.memberId, item.id, userNicName, item.title);

        }
    }
}
