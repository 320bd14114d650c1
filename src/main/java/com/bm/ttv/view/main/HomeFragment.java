/*
 * Runs the home tab: a pull-to-refresh, auto-load-more recycler whose header holds an ad banner, a
 * location label, message and search entries, and a menu. Menu taps, location fixes, login changes
 * and pulls ask HomePresenter for data by tab position, and the presenter answers through the
 * render callbacks, which swap the list's adapter, layout manager and dividers to suit the tab.
 * Two HorizontalMenu instances, hMenu and the header's oMenu, share one callback and are kept at
 * the same position, so either one gives the current tab. init must build the header before the
 * menus, because initMenu uses viewHolder.
 */
package com.bm.ttv.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.HotInformationAdapter;
import com.bm.ttv.adapter.NearbyResortAdapter;
import com.bm.ttv.adapter.PlayNoteAdapter;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.AdBean;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.HotInformationBean;
import com.bm.ttv.model.bean.Menu;
import com.bm.ttv.model.bean.PlayNoteBean;
import com.bm.ttv.presenter.HomePresenter;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.utils.ListHelper;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.interfaces.HomeView;
import com.bm.ttv.view.location.SelectCityActivity;
import com.bm.ttv.view.message.MessageActivity;
import com.bm.ttv.view.search.HomeSearchActivity;
import com.bm.ttv.view.setting.WebActivity;
import com.bm.ttv.widget.BannerView;
import com.bm.ttv.widget.DividerItemDecoration;
import com.bm.ttv.widget.DrawableCenterTextView;
import com.bm.ttv.widget.GridItemDecoration;
import com.bm.ttv.widget.HorizontalMenu;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseFragment;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.OnScrollListener;
import com.corelibs.views.recycler.EnhancesRecyclerView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's HomeView, the list's refresh and load-more callback, its scroll
 * listener, and the play-note adapter's like listener.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements HomeView, PtrAutoLoadMoreLayout.RefreshLoadCallback, OnScrollListener, PlayNoteAdapter.OnLikeListener {

    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<EnhancesRecyclerView> ptrHome;
    @Bind(R.id.h_menu)
    HorizontalMenu hMenu;
    @Bind(R.id.ll_holder)
    LinearLayout llHolder;

    /**
     * True while the list is not laid out as the play-note grid; renderPlayNote rebuilds the grid
     * only when it is true, and the other two renders set it back to true.
     */
    private boolean isNote = true;

    /**
     * One adapter per list tab; the recycler's adapter is swapped on each first-page render, so
     * the other adapters keep their rows until showEmpty clears them.
     */
    private PlayNoteAdapter playNoteAdapter;
    private HotInformationAdapter hotInformationAdapter;
    private NearbyResortAdapter nearbyResortAdapter;

    private DividerItemDecoration dividerItemDecoration;
    private GridItemDecoration gridItemDecoration;

    /**
     * Built in initRecycle; the menu, banner, location and scroll code all read it.
     */
    private ViewHolder viewHolder;
    private LocationHelper.Location location;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        registerLoginChangeEvent();

        nearbyResortAdapter = new NearbyResortAdapter(getActivity());
        playNoteAdapter = new PlayNoteAdapter(getActivity(), this);
        hotInformationAdapter = new HotInformationAdapter(getActivity());

        // initRecycle creates viewHolder, which initMenu needs for oMenu, so this order is
        // required.
        initRecycle(savedInstanceState);
        initMenu();

        presenter.setup();
        presenter.getAd();
    }
    //登录状态改变广播事件
    private void registerLoginChangeEvent() {
        // Listens for login changes until the fragment is destroyed; if either menu shows tab 1,
        // play notes, that tab is reloaded from its first page.
        RxBus.getDefault().toObservable(Boolean.class, "LOGIN_STATUS_CHANGE_EVENT")
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxBusSubscriber<Boolean>() {
                    @Override
                    public void receive(Boolean loginStatus) {
                        if (viewHolder.oMenu.getPosition() == 1 || hMenu.getPosition() == 1) {
                            presenter.getData(true, 1);
                        }
                        MainActivity activity = (MainActivity) getActivity();
                        // Logging in calls initRongYun and sets the alias to the user id; logging
                        // out selects index 0 in tabFragmentManager and clears the alias.
                        if (loginStatus) {
                            activity.initRongYun();
                            activity.setAlias(UserHelper.getUserId() + "");
                        } else {
                            activity.tabFragmentManager.showSelect(0);
                            activity.setAlias("");
                        }
                    }
                });

    }

    private void initMenu() {
        // Both menus get the same four entries; positions 0 to 2 are the tab numbers passed to
        // presenter.getData, and position 3 is not a list tab.
        List<Menu> menus = new ArrayList<>();
        menus.add(new Menu(1L, getString(R.string.nearby_resort), R.mipmap.jingdian));
        menus.add(new Menu(2L, getString(R.string.play_note), R.mipmap.suiji));
        menus.add(new Menu(3L, getString(R.string.hot_information), R.mipmap.zixun));
        menus.add(new Menu(3L, getString(R.string.resort_type), R.mipmap.fenlei));

        hMenu.setMenu(ListHelper.convert(menus, new ArrayList()));
        viewHolder.oMenu.setMenu(ListHelper.convert(menus, new ArrayList()));

        HorizontalMenu.CallBack callBack = new HorizontalMenu.CallBack() {
            @Override
            public void onCall(HorizontalMenu hMenu, int position, long id) {
                // Position 3 opens ResortTypeActivity with the last location, which is null before
                // renderCurrentLocation runs, and leaves the list unchanged.
                if (position == 3){
                    Intent intent = new Intent(getContext(), ResortTypeActivity.class);
                    intent.putExtra(ResortTypeActivity.LOCATION, location);
                    startActivity(intent);
                }else {
                    // Mirrors the tap onto the other menu without firing its callback, so the load
                    // below runs once rather than the two menus triggering each other.
                    switch (hMenu.getId()) {
                        case R.id.h_menu:
                            viewHolder.oMenu.setPositionWithoutCallback(position);
                            break;
                        case R.id.o_menu:
                            HomeFragment.this.hMenu.setPositionWithoutCallback(position);
                            break;
                    }
                    // Old rows are cleared and the list is scrolled to the top before the new
                    // tab's first page is requested.
                    showEmpty();
                    ptrHome.getPtrView().scrollToPosition(0);
                    presenter.getData(true, position);
                }
            }
        };
        viewHolder.oMenu.setCallBack(callBack);
        hMenu.setCallBack(callBack);

    }

    private void initRecycle(Bundle savedInstanceState) {
        ptrHome.disableWhenHorizontalMove(true);
        // Inflated against the recycler to get its layout params but not attached, because
        // addHeaderView attaches it.
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.header_home, ptrHome.getPtrView(), false);

        viewHolder = new ViewHolder(view);

        ptrHome.getPtrView().addHeaderView(view);
        setItemDecoration();
        ptrHome.setOnScrollListener(this);
        ptrHome.setRefreshLoadCallback(this);
    }

    private void setItemDecoration() {
        // The divider is added now for the linear lists; the grid decoration is only created here
        // and is added when play notes render.
        dividerItemDecoration = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setColor(getResources().getColor(R.color.regist_bg_color));
        dividerItemDecoration.setSize((int) getResources().getDimension(R.dimen.driver_height));
        ptrHome.getPtrView().addItemDecoration(dividerItemDecoration);

        gridItemDecoration = new GridItemDecoration(getContext(), (int) getResources().getDimension(R.dimen.driver_height));
    }

    @Override
    public void onResume() {
        super.onResume();
        viewHolder.banner.startImageCycle();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while presenter is null; becoming visible reloads the ads and restarts the
        // banner cycle, and becoming hidden calls pushImageCycle, just as onPause does.
        if (presenter != null)
            if (isVisibleToUser) {
                presenter.getAd();
                viewHolder.banner.startImageCycle();
            } else {
                viewHolder.banner.pushImageCycle();
            }
    }

    @Override
    public void onPause() {

        super.onPause();
        viewHolder.banner.pushImageCycle();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void renderPlayNote(boolean pullToRefresh, List<PlayNoteBean> playNotes) {
        if (pullToRefresh) {
            // First play-note page while the list is linear: the divider stays but is sized 0, the
            // grid decoration is added, and a two-column staggered grid becomes the layout
            // manager.
            if (isNote) {
                isNote = false;
                dividerItemDecoration.setSize(0);
                // Removing before adding keeps only one copy of each decoration, since a
                // decoration added twice is applied twice.
                ptrHome.getPtrView().removeItemDecoration(dividerItemDecoration);
                ptrHome.getPtrView().addItemDecoration(dividerItemDecoration);
                ptrHome.getPtrView().removeItemDecoration(gridItemDecoration);

                ptrHome.getPtrView().addItemDecoration(gridItemDecoration);
                ptrHome.getPtrView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                ptrHome.getPtrView().setAdapter(playNoteAdapter);

            }
            // A first page always replaces every row, whether or not the grid was just built;
            // later pages append below.
            playNoteAdapter.replaceAll(playNotes);

        } else {
            playNoteAdapter.addAll(playNotes);
        }

    }

    @Override
    public void showLoading() {
        ptrHome.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptrHome.complete();
    }

    @Override
    public void onLoadingCompleted() {
        ptrHome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrHome.disableLoading();
    }

    @Override
    public void onLikeListener(PlayNoteBean data, TextView v) {
        // Liking needs a login. A selected view means the note is already liked, so the tap
        // cancels the like; otherwise the note is liked with the user's id and nickname plus the
        // note's memberId, id and title.
        if (checkLoginStatus()) {
            long accountId = UserHelper.getUserId();
            String accountName = UserHelper.getUserNicName();
            if (v.isSelected()) {

                presenter.cancelLike(v, accountId, data.memberId, data.id);

            } else {

                presenter.onClickLike(v, accountId, data.memberId, data.id, accountName, data.title);

            }
        }

    }

    @Override
    public void onClickLikeSuccess(TextView v) {
        v.setSelected(true);
        // The count is the view's text parsed as an int, so the text must be a plain number; for
        // example "12" becomes "13", and the view turns selected.
        v.setText(Integer.parseInt(v.getText().toString()) + 1 + "");
    }

    @Override
    public void cancleLikeSuccess(TextView v) {
        v.setSelected(false);
        // The same parse in reverse: "13" becomes "12", and selected is cleared.
        v.setText(Integer.parseInt(v.getText().toString()) - 1 + "");
    }

    @Override
    public void showEmpty() {
        playNoteAdapter.clear();
        hotInformationAdapter.clear();
        nearbyResortAdapter.clear();
    }

    @Override
    public void renderAds(List<AdBean> appAdList) {
        viewHolder.banner.setImageResources(appAdList, bannerListener);
    }

    private BannerView.ImageCycleViewListener bannerListener = new BannerView.ImageCycleViewListener() {
        @Override
        public void displayImage(String resource, ImageView imageView) {
            Glide.with(getContext())
                    .load(resource)
                    .into(imageView);
        }

        @Override
        public void onImageClick(int position, String description, View imageView) {
            // The tapped ad's description string is passed to WebActivity along with a fixed
            // title.
            startActivity(WebActivity.getLaunchIntent(getContext(), "广告详情", description, null, false));
        }
    };

    /**
     * Not static, so its click handlers can use the fragment's getContext, startActivity and
     * checkLoginStatus; HomeFragment$ViewHolder$$ViewBinder fills its fields from the header view.
     */
    class ViewHolder extends BaseInnerViewHolder {

        @Bind(R.id.o_menu)
        HorizontalMenu oMenu;
        @Bind(R.id.rl_ad)
        RelativeLayout rl_ad;
        @Bind(R.id.tv_loction)
        DrawableCenterTextView tvLoction;
        @Bind(R.id.rl_msg)
        RelativeLayout rlMsg;
        @Bind(R.id.banner)
        BannerView banner;

        public ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.tv_search)
        public void search() {
            Intent intent = new Intent(getContext(), HomeSearchActivity.class);
            startActivity(intent);
        }

        @OnClick(R.id.tv_loction)
        public void loction() {
            startActivity(new Intent(getContext(), SelectCityActivity.class));
        }

        @OnClick(R.id.rl_msg)
        public void message() {
            // Messages open only for a logged-in user; otherwise checkLoginStatus has already sent
            // the user to the login screen.
            if (checkLoginStatus()) {
                startActivity(new Intent(getContext(), MessageActivity.class));
            }
        }
    }

    @Override
    public void renderHotInfomation(boolean pullToRefresh, List<HotInformationBean> hotInfos) {
        // Setting isNote makes the next first page of play notes rebuild the grid.
        isNote = true;
        // On a first page the grid decoration is dropped, the divider gets its full size back, and
        // the list becomes vertical and linear with this tab's adapter; later pages only append.
        if (pullToRefresh) {
            ptrHome.getPtrView().removeItemDecoration(gridItemDecoration);
            dividerItemDecoration.setSize((int) getResources().getDimension(R.dimen.driver_height));
            ptrHome.getPtrView().removeItemDecoration(dividerItemDecoration);
            ptrHome.getPtrView().addItemDecoration(dividerItemDecoration);

            ptrHome.getPtrView().setLayoutManager(new LinearLayoutManager(getActivity()));
            ptrHome.getPtrView().setAdapter(hotInformationAdapter);

            hotInformationAdapter.replaceAll(hotInfos);

        } else {
            hotInformationAdapter.addAll(hotInfos);
        }
    }

    @Override
    public void renderAttentions(boolean pullToRefresh, List<Attraction> attractions) {
        // Same setup as renderHotInfomation, but with nearbyResortAdapter as the adapter.
        isNote = true;
        if (pullToRefresh) {

            ptrHome.getPtrView().removeItemDecoration(gridItemDecoration);
            dividerItemDecoration.setSize((int) getResources().getDimension(R.dimen.driver_height));
            ptrHome.getPtrView().removeItemDecoration(dividerItemDecoration);
            ptrHome.getPtrView().addItemDecoration(dividerItemDecoration);

            ptrHome.getPtrView().setLayoutManager(new LinearLayoutManager(getActivity()));
            ptrHome.getPtrView().setAdapter(nearbyResortAdapter);

            nearbyResortAdapter.replaceAll(attractions);

        } else {
            nearbyResortAdapter.addAll(attractions);
        }

    }

    @Override
    public void renderCurrentLocation(LocationHelper.Location location) {
        // Kept for ResortTypeActivity launches from the menu; it stays null until the first call.
        this.location = location;
        // A location fix reloads tab 0, nearby resorts, from the first page, and both menus show it.
        viewHolder.oMenu.setPositionWithoutCallback(0);
        hMenu.setPositionWithoutCallback(0);
        presenter.getData(true, 0);
        viewHolder.tvLoction.setText(location.city);
    }

    @Override
    public void onScroll(Object view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // llHolder shows once the header has scrolled up past the ad area: if rl_ad is 300 px
        // tall, a header top of -350 gives 350 > 300 and VISIBLE, while -200 gives INVISIBLE.
        int visibility = Math.abs(viewHolder.getView().getTop()) > viewHolder.rl_ad.getHeight() ? View.VISIBLE : View.INVISIBLE;
        llHolder.setVisibility(visibility);
    }

    @Override
    public void onLoading(PtrFrameLayout view) {
        // Loads the next page for the tab in hMenu, which the callback keeps equal to oMenu.
        presenter.getData(false, hMenu.getPosition());
    }

    @Override
    public void onRefreshing(PtrFrameLayout view) {
        // A refresh turns load more back on, which onAllPageLoaded may have disabled; auto
        // refreshes fetch nothing here, and only a user's pull reloads the first page.
        ptrHome.enableLoading();
        if (!view.isAutoRefresh()) {
            presenter.getData(true, hMenu.getPosition());

        }
    }


    private boolean checkLoginStatus() {
        // No saved user means the user is logged out: the login screen opens and false is
        // returned, so callers simply drop the action.
        if (UserHelper.getSavedUser() == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return false;
        } else {
            return true;
        }
    }
}
