/*
 * Shows a paged task list in a pull-to-refresh ListView whose header holds an ad banner and four
 * filter controls: sort, goods address, accept address and task type. The filter values live in
 * fields of the fragment. Each filter choice, pull-down and load-more passes the current set to
 * presenter.getAllTaskList, with true for a fresh list and false to append. The presenter answers
 * through rendTaskList, showEmptyView and the loading callbacks. The inner header holder owns the
 * popups, keeps tv pointing at the filter being edited and uses select to swap its arrow icon.
 * Task types and cached area data arrive separately and fill parallel lists whose indexes map
 * popup positions back to ids.
 */
package com.bm.ttv.view.task_trip;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bm.ttv.R;
import com.bm.ttv.adapter.PopChooseAdapter;
import com.bm.ttv.adapter.TaskAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.AdBean;
import com.bm.ttv.model.bean.AreadDetailBean;
import com.bm.ttv.model.bean.TaskBean;
import com.bm.ttv.model.bean.TaskTypeBean;
import com.bm.ttv.presenter.TaskCentrePresenter;
import com.bm.ttv.view.interfaces.TaskCentreView;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.view.search.SearchActivity;
import com.bm.ttv.view.setting.WebActivity;
import com.bm.ttv.widget.BannerView;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseFragment;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskCentreFragment extends BaseFragment<TaskCentreView, TaskCentrePresenter> implements TaskCentreView, AdapterView.OnItemClickListener, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<ListView> ptrHome;

    private TaskAdapter taskCentreAdapter;
    private HeaderHolder headerHolder;
    /**
     * Filter values sent with each list request; 0 and the empty address are the start values,
     * which picking the first sort entry restores.
     */
    private int taskTypeId;
    private long countryId;
    private long receiveCountryId;
    private String address = "";
    private int sortId;
    /**
     * Names shown in the task type popup; taskTypeIdList holds the matching id at the same index.
     */
    private List<String> taskTypeList = new ArrayList<>();
    /**
     * Feeds the banner: each image loads through Glide, and a tap opens WebActivity with the
     * tapped ad's description as an argument.
     */
    private BannerView.ImageCycleViewListener bannerListener = new BannerView.ImageCycleViewListener() {

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            Glide.with(getContext()).load(imageURL).into(imageView);
        }

        @Override
        public void onImageClick(int position, String description, View imageView) {
            startActivity(WebActivity.getLaunchIntent(getContext(), "广告详情", description, null, false));
        }
    };
    private ArrayList<Integer> taskTypeIdList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The list and header must exist before the first request, since its results go to
        // taskCentreAdapter; ads are loaded in onResume instead.
        initListView(savedInstanceState);
        presenter.getAllTaskList(true, UserHelper.getUserId(), "", countryId, receiveCountryId, address, taskTypeId, 0, sortId);
        presenter.getTaskType();
    }

    private void initListView(Bundle savedInstanceState) {
        ptrHome.disableWhenHorizontalMove(true);
        // Inflated against the ListView without attaching, then added as a header, so list
        // position 0 is the header and tasks start at position 1.
        View header = getLayoutInflater(savedInstanceState).inflate(R.layout.header_task, ptrHome.getPtrView(), false);
        ptrHome.getPtrView().addHeaderView(header);
        headerHolder = new HeaderHolder(header);
        headerHolder.banner.setPointMargingBotton(20);
        taskCentreAdapter = new TaskAdapter(getContext());
        ptrHome.getPtrView().setAdapter(taskCentreAdapter);
        ptrHome.getPtrView().setOnItemClickListener(this);
        // Registers this fragment for the onRefreshing and onLoading callbacks below.
        ptrHome.setRefreshLoadCallback(this);
    }

    @Override
    protected TaskCentrePresenter createPresenter() {
        return new TaskCentrePresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startImageCycle in onResume, so the banner's cycling follows the fragment's
        // pause and resume.
        headerHolder.banner.pushImageCycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        headerHolder.banner.startImageCycle();
        // Ads are fetched on each resume, but only while the fragment is shown to the user and its
        // presenter exists.
        if (presenter != null && getUserVisibleHint())
            presenter.getAd();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so the adapter index is position minus 1; tapping the first
        // task (position 1) opens the item at index 0.
        if (position != 0)
            startActivity(TaskDetailsActivity.getLaunchIntent(getContext(), taskCentreAdapter.getItemId(position - 1)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder's unbind nulls ptrHome, so any use of it after this point sees null.
        ButterKnife.unbind(this);
    }

    @Override
    public void rendTaskList(boolean reload, List<TaskBean> taskBean) {
        // true replaces the rows after a filter change or refresh; false appends the next page.
        if (reload)
            taskCentreAdapter.replaceAll(taskBean);
        else
            taskCentreAdapter.addAll(taskBean);
    }

    @Override
    public void renderAd(List<AdBean> appAdList) {
        headerHolder.banner.setImageResources(appAdList, bannerListener);
    }

    @Override
    public void rendTaskType(List<TaskTypeBean> taskList) {
        // Appends without clearing, so each call adds to both parallel lists in step. A popup
        // opened before they arrived gets them too.
        for (TaskTypeBean bean : taskList) {
            taskTypeList.add(bean.typeName);
            taskTypeIdList.add(Integer.valueOf(bean.id));
        }
        if (headerHolder.taskTypeAdapter != null) headerHolder.taskTypeAdapter.replaceAll(taskTypeList);
    }


    @Override
    public void showEmptyView() {
        // An empty result clears the rows; the header with its banner and filters stays.
        taskCentreAdapter.clear();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Reload flag false, so the results are appended to the current rows.
        presenter.getAllTaskList(false, UserHelper.getUserId(), "", countryId, receiveCountryId, address, taskTypeId, 0, sortId);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Load-more is switched back on by every refresh, undoing onAllPageLoaded, so a new list
        // can page again. An auto refresh returns before this call, so only a manual pull asks for
        // a fresh list here.
        ptrHome.enableLoading();
        if (frame.isAutoRefresh())
            return;
        presenter.getAllTaskList(true, UserHelper.getUserId(), "", countryId, receiveCountryId, address, taskTypeId, 0, sortId);
    }

    @Override
    public void showLoading() {
        // Shows the pull-to-refresh spinner while the presenter loads.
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
        // No further pages: load-more stays off until the next refresh turns it on.
        ptrHome.disableLoading();
    }

    /**
     * Owns the header's views and filter popups. Sort and task type use a PopupWindow list, while
     * the two address filters share one OptionsPickerView. Both kinds report their dismissal to
     * onDismiss here.
     */
    class HeaderHolder extends BaseInnerViewHolder implements PopChooseAdapter.OnItemClickListener, OptionsPickerView.OnOptionsSelectListener, OnDismissListener, PopupWindow.OnDismissListener {

        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.tv_goods_address)
        TextView tvGoodsAddress;
        @Bind(R.id.tv_accept_address)
        TextView tvAcceptAddress;
        @Bind(R.id.tv_task_type)
        TextView tvTaskType;
        @Bind(R.id.banner)
        BannerView banner;
        private OptionsPickerView optionsPopupWindow;
        /**
         * The filter label being edited. select with a null view, both selection callbacks and
         * onDismiss all act on it, so every opener sets it first.
         */
        private TextView tv;
        /**
         * Rebuilt on each sort or task type tap; onItemClick dismisses the latest one.
         */
        private PopupWindow popupWindow;
        public PopChooseAdapter taskTypeAdapter;
        public PopChooseAdapter sortAdapter;
        /**
         * Country names. At the same index, options2Items holds every city of that country across
         * all its provinces, and countryIdList holds the country id.
         */
        public ArrayList<String> options1Items = new ArrayList<>();

        public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        private ArrayList<Long> countryIdList = new ArrayList<>();

        /**
         * The index in this array becomes the sortId sent to the presenter; index 0 also clears
         * all other filters.
         */
        String[] sortStr = new String[]{"默认排序", "发布时间", "任务截至时间"};

        public HeaderHolder(View view) {
            super(view);
            // Loads cached area data before the picker is built, so the picker can be filled in
            // the same pass.
            getAddressDate();
            chooseAddressPop();
        }

        @OnClick(R.id.tv_search)
        public void onClickSearch() {
            startActivity(SearchActivity.getLaunchIntent(getContext(), SearchActivity.TASK));
        }

        @OnClick(R.id.tv_sort)
        public void sort() {
            tv = tvSort;
            // Red up-arrow on the sort label while its popup is open.
            select(1, null);
            showUnitTypePopWindow(ll, tvSort);
        }

        @OnClick(R.id.tv_goods_address)
        public void chooseGoodAddress() {
            tv = tvGoodsAddress;
            select(1, null);
            // Area data cached after the header was built (e.g. on a first launch) fills the picker
            // now.
            if (options1Items.size() == 0) {
                getAddressDate();
                chooseAddressPop();
            }
            optionsPopupWindow.show();
            // Goods address filters by country only, so the city column is hidden; accept address
            // below shows it.
            optionsPopupWindow.setOption2Visible(View.GONE);
        }

        @OnClick(R.id.tv_accept_address)
        public void chooseAcceptGoodsAddress() {
            tv = tvAcceptAddress;
            select(1, null);
            if (options1Items.size() == 0) {
                getAddressDate();
                chooseAddressPop();
            }
            optionsPopupWindow.show();
            optionsPopupWindow.setOption2Visible(View.VISIBLE);
        }

        public void chooseAddressPop() {
            // One picker is created once and reused by both address filters. Its data and
            // listeners are set only when both lists hold area data; an address tap with empty
            // lists retries.
            if (optionsPopupWindow == null) {
                optionsPopupWindow = new OptionsPickerView(getContext());
            }
            if (options1Items.size() == 0 || options2Items.size() == 0)
                return;
            optionsPopupWindow.setPicker(options1Items, options2Items, true);
            optionsPopupWindow.setCyclic(false);
            optionsPopupWindow.setOnoptionsSelectListener(this);
            optionsPopupWindow.setOnDismissListener(this);
        }

        @OnClick(R.id.tv_task_type)
        public void ChooseTaskType() {
            tv = tvTaskType;
            select(1, null);
            showUnitTypePopWindow(ll, tvTaskType);
        }

        /**
         * Dims the whole activity window: 0.6 while a popup is up, back to 1 in onDismiss.
         */
        private void setPopAlpha(float v) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = v;
            getActivity().getWindow().setAttributes(lp);
        }

        private void showUnitTypePopWindow(View parent, TextView t) {
            // A fresh ListView and PopupWindow are built on each open, while the adapters are
            // cached so their items persist between opens.
            ListView listView = new ListView(getContext());
            listView.setDividerHeight(1);
            listView.setBackgroundColor(getResources().getColor(R.color.w));
            listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            QuickAdapter adapter = null;
            if (t == tvSort)
                adapter = getSortAdapter();
            else
                adapter = getTaskTypeAdapter();
            popupWindow.setOnDismissListener(this);
            listView.setAdapter(adapter);
            ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.bg));
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setFocusable(true);
            setPopAlpha(0.6f);
            popupWindow.setFocusable(true);
            // Anchored under the ll row at full width.
            popupWindow.showAsDropDown(parent);
        }

        public QuickAdapter getTaskTypeAdapter() {
            if (taskTypeAdapter == null) {
                taskTypeAdapter = new PopChooseAdapter(getContext(), R.layout.item_pop2, this);
                // Takes the task types loaded so far; rendTaskType refreshes this adapter once it
                // exists.
                taskTypeAdapter.replaceAll(taskTypeList);
            }
            return taskTypeAdapter;
        }

        public QuickAdapter getSortAdapter() {
            if (sortAdapter == null) {
                sortAdapter = new PopChooseAdapter(getContext(), R.layout.item_pop2, this);
                sortAdapter.replaceAll(Arrays.asList(sortStr));
            }
            return sortAdapter;
        }


        @Override
        public void onItemClick(int position, long itemId, List list) {
            // list is the popup's data, so the label shows the picked name.
            tv.setText((String) list.get(position));
            select(2, null);
            if (tv == tvTaskType)
                taskTypeId = taskTypeIdList.get(position);
            else if (tv == tvSort) {
                sortId = position;
                // The first sort entry resets every filter to its start value and restores the
                // other three labels, their colors and their arrows.
                if (position == 0) {
                    countryId = 0;
                    receiveCountryId = 0;
                    address = "";
                    taskTypeId = 0;
                    sortId = 0;
                    tvAcceptAddress.setText(R.string.accept_address);
                    tvGoodsAddress.setText(R.string.goods_address);
                    tvTaskType.setText(R.string.task_type);
                    tvAcceptAddress.setTextColor(getResources().getColor(R.color.main_text));
                    tvGoodsAddress.setTextColor(getResources().getColor(R.color.main_text));
                    tvTaskType.setTextColor(getResources().getColor(R.color.main_text));
                    select(0, tvAcceptAddress);
                    select(0, tvGoodsAddress);
                    select(0, tvTaskType);
                }
            }
            // Marks the edited label as chosen, so onDismiss keeps its red down-arrow.
            tv.setSelected(true);
            tv.setTextColor(getResources().getColor(R.color.mine_red_text));
            // Requests a fresh list with the changed filter; reload true replaces the rows.
            presenter.getAllTaskList(true, UserHelper.getUserId(), "", countryId, receiveCountryId, address, taskTypeId, 0, sortId);
            popupWindow.dismiss();
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            select(2, null);
            if (tvGoodsAddress == tv) {
                // options1 indexes options1Items and countryIdList together; the goods filter
                // changes only countryId.
                countryId = countryIdList.get(options1);
                tv.setText(options1Items.get(options1));
            } else if (tvAcceptAddress == tv) {
                receiveCountryId = countryIdList.get(options1);
                // option2 indexes the chosen country's flat city list. With options1 = 1 and
                // option2 = 3, it sends the fourth city of the second kept country and shows the
                // country name followed by that city.
                address = options2Items.get(options1).get(option2);
                tv.setText(options1Items.get(options1) + options2Items.get(options1).get(option2));
            }
            tv.setSelected(true);
            tv.setTextColor(getResources().getColor(R.color.mine_red_text));
            presenter.getAllTaskList(true, UserHelper.getUserId(), "", countryId, receiveCountryId, address, taskTypeId, 0, sortId);
        }

        @Override
        public void onDismiss() {
            // Serves both the list popup and the address picker. A label with a chosen value keeps
            // a red down-arrow; one never chosen goes back to the plain arrow.
            if (tv.isSelected())
                select(2, null);
            else
                select(0, null);
            // Alpha is restored only once a PopupWindow has been built, so dismissing the picker
            // before any popup leaves the window untouched.
            if (popupWindow != null)
                setPopAlpha(1f);
        }

        /**
         * Fills the picker data from cached "AREA" preferences. With no cache it asks
         * MainActivity's presenter to fetch the area detail, which the next address filter tap
         * reads. These lists are filled only here.
         */
        public void getAddressDate() {
            List<AreadDetailBean> refreshData = PreferencesHelper.getData("AREA", List.class, AreadDetailBean.class);
            if (refreshData != null) {
                for (AreadDetailBean countryBean : refreshData) {
                    options1Items.add(countryBean.countryName);
                    countryIdList.add(Long.valueOf(countryBean.id));
                    List<AreadDetailBean.ProvinceListBean> provinceList = countryBean.provinceList;
                    ArrayList<String> optionList = new ArrayList<>();
                    if (provinceList != null)
                        for (AreadDetailBean.ProvinceListBean provinceBean : provinceList) {
                            List<AreadDetailBean.ProvinceListBean.CityListBean> cityList = provinceBean.cityList;
                            // A province without a city list adds no cities, but its country is
                            // kept.
                            if (cityList == null)
                                continue;
                            for (AreadDetailBean.ProvinceListBean.CityListBean cityBean : cityList) {
                                optionList.add(cityBean.cityName);
                            }
                        }
                    else {
                        // A country without a province list is left out of all three lists.
                        options1Items.remove(options1Items.size() - 1);
                        countryIdList.remove(countryIdList.size() - 1);
                        continue;
                    }
                    // Added only for kept countries, which keeps the three lists index-aligned.
                    options2Items.add(optionList);
                }
            } else {
                // The cast requires the host activity to be MainActivity.
                MainActivity activity = (MainActivity) getActivity();
                activity.presenter.getAreaDetail();
            }
        }

        /**
         * i picks the arrow icon. 0 gives the plain down arrow and clears t's selected state; 1
         * gives a red up arrow for an open popup; 2 gives a red down arrow for a chosen value. A
         * null t applies the icon to tv.
         */
        private void select(int i, TextView t) {
            Drawable drawable = null;
            int resource = 0;
            switch (i) {
                case 0:
                    resource = R.mipmap.down;
                    if (t != null)
                        t.setSelected(false);
                    break;
                case 1:
                    resource = R.mipmap.up_red;
                    break;
                case 2:
                    resource = R.mipmap.down_red;
                    break;
            }
            drawable = getResources().getDrawable(resource);
            // setCompoundDrawables draws with the drawable's bounds, so they are set to its own
            // size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (t == null)
                tv.setCompoundDrawables(null, null, drawable, null);
            else
                t.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
