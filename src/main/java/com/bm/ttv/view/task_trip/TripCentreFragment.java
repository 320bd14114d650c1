/*
 * Shows a pull-to-refresh, load-more list of trips under a header that holds an ad banner, a
 * search entry and five filter labels: sort, start and end place, and start and end date. The
 * filter state lives in the fragment's fields and is written by the inner HeaderHolder's picker
 * callbacks. Each filter change, refresh and load-more passes the same eleven arguments to
 * presenter.getAllTripList, with reload true to replace the list and false to append a page. The
 * presenter answers through the TripCentreView callbacks, which fill the adapter and finish or
 * disable the refresh layout. The banner starts on resume or when shown and stops on pause or when
 * hidden.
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
import com.bm.ttv.adapter.TripAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.AdBean;
import com.bm.ttv.model.bean.AreadDetailBean;
import com.bm.ttv.model.bean.TripBean;
import com.bm.ttv.presenter.TripCentrePresenter;
import com.bm.ttv.view.interfaces.TripCentreView;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.view.search.SearchActivity;
import com.bm.ttv.view.setting.WebActivity;
import com.bm.ttv.widget.BannerView;
import com.bm.ttv.widget.timepicker.DatePickerPopWin;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseFragment;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view, the list's item click handler and the refresh layout's refresh and
 * load-more callback.
 */
public class TripCentreFragment extends
        BaseFragment<TripCentreView, TripCentrePresenter> implements
        TripCentreView, AdapterView.OnItemClickListener, PtrAutoLoadMoreLayout.RefreshLoadCallback {


    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<ListView> ptrHome;

    private TripAdapter adapter;
    /**
     * Filter values sent with every trip request: 0 ids and empty strings mean no filter on that
     * field. They are reset together when the default sort is chosen.
     */
    private long startCountryId;
    private long endCountryId;
    /**
     * Index into HeaderHolder.sortStr of the chosen sort, from 0 to 2.
     */
    private int sortId;
    private String endAddress = "";
    private String startAddress = "";
    private String endDate = "";
    private String startDate = "";
    private HeaderHolder headerHolder;
    /**
     * Loads each banner URL with Glide. A tap opens the web page with the ad's msg as its content.
     */
    private BannerView.ImageCycleViewListener bannerListener = new BannerView.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            Glide.with(getContext()).load(imageURL).into(imageView);
        }

        @Override
        public void onImageClick(int position, String msg, View imageView) {
            startActivity(WebActivity.getLaunchIntent(getContext(),
                    "广告详情", msg, null, false));//访问web
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fg_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before the first request, because the adapter and header exist only after it.
        initListView(savedInstanceState);
        presenter.getAllTripList(true, UserHelper.getUserId(), "", startDate, endDate, startCountryId, startAddress, endCountryId, endAddress, 4, sortId);
    }

    private void initListView(Bundle savedInstanceState) {
        // Inflating with the list as parent but without attaching keeps the header's list layout
        // params.
        View header = getLayoutInflater(savedInstanceState)
                .inflate(R.layout.header_trip_centre, ptrHome.getPtrView(), false);
        headerHolder = new HeaderHolder(header);
        ptrHome.disableWhenHorizontalMove(true);
        // The header is added before setAdapter, which older ListView versions require. It takes
        // list position 0.
        ptrHome.getPtrView().addHeaderView(header);
        headerHolder.banner.setPointMargingBotton(20);
        adapter = new TripAdapter(getContext());
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.getPtrView().setOnItemClickListener(this);
        ptrHome.setRefreshLoadCallback(this);
    }

    /**
     * This can be called before the presenter or header exist, so the null check keeps the work
     * until the fragment has been set up.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            if (isVisibleToUser) {
                presenter.getAd();
                headerHolder.banner.startImageCycle();
                // If either area list is still empty, for example because the cache had no data
                // when the header was built, the area data is read again and the place picker is
                // rebuilt.
                if (!(headerHolder.options2Items.size() != 0 && headerHolder.options1Items.size() != 0)) {
                    headerHolder.getAddressDate();
                    headerHolder.chooseAddressPop();
                }
            } else
                headerHolder.banner.pushImageCycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        headerHolder.banner.startImageCycle();
        // Ads are requested only while the fragment is visible; setUserVisibleHint fetches them
        // when it becomes visible.
        if (presenter != null && getUserVisibleHint()) {
            presenter.getAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        headerHolder.banner.pushImageCycle();
    }

    @Override
    protected TripCentrePresenter createPresenter() {
        return new TripCentrePresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header. List positions are shifted by one against the adapter, so
        // tapping the first trip gives position 1 and adapter index 0.
        if (position != 0) {
            startActivity(TripDetailsActivity.getLaunchIntent(getContext(), adapter.getItemId(position - 1)));
        }
    }


    @Override
    public void rendTripList(boolean reload, List<TripBean> tripList) {
        // reload is true for a first load, refresh or filter change, which replace the rows; a
        // load-more page is appended.
        if (reload) adapter.replaceAll(tripList);
        else adapter.addAll(tripList);
    }

    @Override
    public void renderAd(List<AdBean> appAdList) {
        headerHolder.banner.setImageResources(appAdList, bannerListener);
    }

    @Override
    public void showEmptyView() {
        adapter.clear();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // reload false asks for the next page with the current filters.
        presenter.getAllTripList(false, UserHelper.getUserId(), "", startDate, endDate, startCountryId, startAddress, endCountryId, endAddress, 4, sortId);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Load-more is re-enabled because onAllPageLoaded may have turned it off for the previous
        // result set.
        ptrHome.enableLoading();
        // A reload is only requested for a pull made by the user, not for an auto refresh.
        if (!frame.isAutoRefresh())
            presenter.getAllTripList(true, UserHelper.getUserId(), "", startDate, endDate, startCountryId, startAddress, endCountryId, endAddress, 4, sortId);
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
        // This stops further load-more calls until the next refresh re-enables them.
        ptrHome.disableLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fragment's own bound views, such as ptrHome.
        ButterKnife.unbind(this);
    }


    /**
     * Header controller. The filter labels open a sort popup, a linked country and city picker, or
     * a date picker. Each selection writes the fragment's filter fields, marks the label red and
     * reloads the trips.
     */
    class HeaderHolder extends BaseInnerViewHolder
            implements PopChooseAdapter.OnItemClickListener,
            OptionsPickerView.OnOptionsSelectListener,
            DatePickerPopWin.OnDatePickedListener,
            OnDismissListener, PopupWindow.OnDismissListener {

        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.tv_startAddress)
        TextView tvStartAddress;
        @Bind(R.id.tv_endAddress)
        TextView tvEndAddress;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_end_time)
        TextView tvEndTime;
        @Bind(R.id.iv_back)
        ImageView ivBack;
        @Bind(R.id.banner)
        BannerView banner;

        /**
         * These labels fill the sort popup, and the chosen row index becomes sortId. Index 0 also
         * clears every filter.
         */
        String[] sortStr={"默认排序","出发日期","到达日期"};
        private OptionsPickerView optionsPopupWindow;
        /**
         * options1Items holds country names, and options2Items holds each country's city names at
         * the same index. setUserVisibleHint reads both.
         */
        public ArrayList<String> options1Items = new ArrayList<>();
        public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        private PopupWindow popupWindow;
        /**
         * The label whose popup is open. select(…, null), the pick callbacks and onDismiss all act
         * on it, so it must be set before any popup is shown.
         */
        private TextView tv;
        private PopChooseAdapter sortAdapter;
        /**
         * Country ids parallel to options1Items, read with the same picker index.
         */
        private ArrayList<Long> countryIdList = new ArrayList<>();
        private DatePickerPopWin datePickerPopWin;

        {
            // An instance initializer runs before the constructor body, so getActivity() must
            // already return the host activity when the header is built.
            datePickerPopWin = new DatePickerPopWin.Builder(getActivity(), this).build();
        }

        /**
         * Records which label was tapped, opens the matching popup, and then gives that label the
         * red up arrow.
         */
        @OnClick({R.id.tv_sort, R.id.tv_startAddress, R.id.tv_endAddress, R.id.tv_start_time, R.id.tv_end_time})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_sort:
                    tv = tvSort;
                    showUnitTypePopWindow(ll, tvSort);
                    break;
                case R.id.tv_startAddress:
                    tv = tvStartAddress;
                    optionsPopupWindow.show();
                    break;
                case R.id.tv_endAddress:
                    tv = tvEndAddress;
                    optionsPopupWindow.show();
                    break;
                case R.id.tv_start_time:
                    tv = tvStartTime;
                    datePickerPopWin.showPopWin(getActivity());//日期选择器显示
                    break;
                case R.id.tv_end_time:
                    tv = tvEndTime;
                    datePickerPopWin.showPopWin(getActivity());//日期选择器显示
                    break;
            }
            select(1, null);

        }

        //当前控件，是否选中，哪个箭头
        private void select(int state, TextView textView) {
            // Sets the arrow on textView, or on tv when textView is null. State 0 is the plain
            // down arrow and also clears textView's selection, state 1 is the red up arrow for an
            // open popup, and state 2 is the red down arrow for a chosen value.
            int mipmap = 0;
            switch (state) {
                case 0:
                    mipmap = R.mipmap.down;
                    if (textView != null) textView.setSelected(false);
                    break;
                case 1:
                    mipmap = R.mipmap.up_red;
                    break;
                case 2:
                    mipmap = R.mipmap.down_red;
                    break;
            }
            Drawable drawable = getResources().getDrawable(mipmap);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set
            // to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (textView == null)
                tv.setCompoundDrawables(null, null, drawable, null);
            else
                textView.setCompoundDrawables(null, null, drawable, null);
        }

        @OnClick(R.id.tv_search)
        public void search() {
            startActivity(SearchActivity.getLaunchIntent(getContext(), SearchActivity.TRIP));
        }


        public void chooseAddressPop() {
            // The picker is created only once. Later calls only give it new data.
            if (optionsPopupWindow == null) {
                optionsPopupWindow = new OptionsPickerView(getContext());
                optionsPopupWindow.setOnDismissListener(this);
            }
            // With no area data the picker stays without items. setUserVisibleHint calls this
            // again after reloading the data.
            if (options1Items.size() != 0 || options2Items.size() != 0) {
                // The true flag links the lists, so the second column shows the cities of the
                // selected country.
                optionsPopupWindow.setPicker(options1Items, options2Items, true);
                optionsPopupWindow.setCyclic(false);//循环滚动     true 可以
                optionsPopupWindow.setOnoptionsSelectListener(this);
            }
        }

        public HeaderHolder(View itemView) {
            // The bound views are used right after super(itemView), so they must be bound by then.
            super(itemView);
            ivBack.setVisibility(View.GONE);
            sortAdapter = new PopChooseAdapter(getContext(), R.layout.item_pop2, this);
            // getAddressDate must run before chooseAddressPop so the picker receives the filled
            // lists.
            getAddressDate();
            chooseAddressPop();
        }

        /**
         * Builds a new list and popup on every open, filled with the three sort labels and shown
         * under the filter row ll.
         */
        private void showUnitTypePopWindow(View view, TextView textView) {//显示数据选择窗口

            ListView listView = new ListView(getContext());
            listView.setDividerHeight(1);
            listView.setBackgroundColor(getResources().getColor(R.color.w));
            listView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            listView.setAdapter(sortAdapter);
            sortAdapter.replaceAll(Arrays.asList(sortStr));
            popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(this);
            ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.bg));
            popupWindow.setBackgroundDrawable(cd); // 要为popWindow设置一个背景才有效
            popupWindow.setFocusable(true);
            // The window is dimmed to 0.6 while the popup shows; onDismiss sets it back to 1.0.
            setPopAlpha(0.6f);
            popupWindow.showAsDropDown(view);
        }

        /**
         * Changes the alpha of the whole activity window, not of the popup.
         */
        private void setPopAlpha(float alpha) {
            WindowManager.LayoutParams lp = getActivity().getWindow()
                    .getAttributes();
            lp.alpha = alpha;
            getActivity().getWindow().setAttributes(lp);
        }

        @Override
        public void onItemClick(int position, long id, List list) {

            // tv is tvSort here, because only the sort popup uses this adapter.
            tv.setSelected(true);
            tv.setText((String) list.get(position));
            tv.setTextColor(getResources().getColor(R.color.mine_red_text));
            sortId = position;

            // The default sort clears every filter, restores the labels' texts, colours and plain
            // arrows, and sets sortId back to 0.
            if (position == 0) {
                startCountryId = 0;
                endCountryId = 0;
                startDate = "";
                endDate = "";
                startAddress = "";
                endAddress = "";
                sortId = 0;
                tvStartAddress.setText(R.string.destination);
                tvEndAddress.setText(R.string.termini);
                tvStartTime.setText(R.string.departure_date);
                tvEndTime.setText(R.string.reach_date);
                tvStartAddress.setTextColor(getResources().getColor(R.color.main_text));
                tvEndAddress.setTextColor(getResources().getColor(R.color.main_text));
                tvStartTime.setTextColor(getResources().getColor(R.color.main_text));
                tvEndTime.setTextColor(getResources().getColor(R.color.main_text));
                select(0, tvStartAddress);
                select(0, tvEndAddress);
                select(0, tvStartTime);
                select(0, tvEndTime);
            }
            // Dismissing runs onDismiss, which gives tvSort the red down arrow because it was just
            // selected, and restores the window alpha.
            popupWindow.dismiss();
            //请求数据
            presenter.getAllTripList(true, UserHelper.getUserId(), "", startDate, endDate, startCountryId, startAddress, endCountryId, endAddress, 4, sortId);
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是三个级别的选中位置
            select(2, null);
            tv.setTextColor(getResources().getColor(R.color.mine_red_text));
            // options1 indexes the country and option2 the city within it. For example, options1 =
            // 2 and option2 = 0 show country 2's name followed by its first city, and take the id
            // from countryIdList.get(2).
            tv.setText(options1Items.get(options1)
                    + options2Items.get(options1).get(
                    option2));
            // Only a start or end label sets filters; the label text is updated in either case.
            if (tvStartAddress == tv) {
                startCountryId = countryIdList.get(options1);
                startAddress = options2Items.get(options1).get(option2);
            } else if (tvEndAddress == tv) {
                endCountryId = countryIdList.get(options1);
                endAddress = options2Items.get(options1).get(option2);
            }
            tv.setSelected(true);
            presenter.getAllTripList(true, UserHelper.getUserId(), "", startDate, endDate, startCountryId, startAddress, endCountryId, endAddress, 4, sortId);
        }


        public void getAddressDate() {
            // Appends to the three lists without clearing them first, so each rebuild relies on
            // the lists being empty.
            ArrayList<AreadDetailBean> areaList = (ArrayList<AreadDetailBean>) PreferencesHelper.getData("AREA", List.class, AreadDetailBean.class);
            if (areaList != null) {
                for (AreadDetailBean areadDetailBean : areaList) {
                    options1Items.add(areadDetailBean.countryName);
                    countryIdList.add(areadDetailBean.id);

                    // Every province's cities are merged into a single flat list for this country,
                    // so the picker shows no province level.
                    List<AreadDetailBean.ProvinceListBean> provinceList = areadDetailBean.provinceList;

                    ArrayList<String> options2Items01 = new ArrayList<>();
                    // A country without a province list is left out of all three lists.
                    if (provinceList == null) {
                        options1Items.remove(options1Items.size() - 1);
                        countryIdList.remove(countryIdList.size() - 1);
                        continue;
                    }

                    for (AreadDetailBean.ProvinceListBean provinceListBean : provinceList) {
                        List<AreadDetailBean.ProvinceListBean.CityListBean> cityList = provinceListBean.cityList;
                        // A province without a city list adds no city.
                        if (cityList == null) {
                            continue;
                        }

                        for (AreadDetailBean.ProvinceListBean.CityListBean cityListBean : cityList) {

                            options2Items01.add(cityListBean.cityName);
                        }
                    }
                    // Added only for kept countries, so options2Items stays index-aligned with
                    // options1Items and countryIdList.
                    options2Items.add(options2Items01);
                }
            } else {
                // Without cached area data, the host MainActivity's presenter is asked to fetch
                // it. This requires the host to be a MainActivity.
                MainActivity activity = (MainActivity) getActivity();
                activity.presenter.getAreaDetail();
            }
        }

        @Override
        public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
            select(2, null);
            // The full dateDesc is stored as the filter value.
            if (tv == tvStartTime) {
                startDate = dateDesc;
            } else if (tv == tvEndTime) {
                endDate = dateDesc;
            }
            tv.setSelected(true);
            tv.setTextColor(getResources().getColor(R.color.mine_red_text));
            // The label shows dateDesc without its first five characters.
            tv.setText(dateDesc.substring(5));
            presenter.getAllTripList(true, UserHelper.getUserId(), "", startDate, endDate, startCountryId, startAddress, endCountryId, endAddress, 4, sortId);
        }

        @Override
        public void onDismiss() {
            // The picker and the sort popup both end here. A label with a chosen value keeps the
            // red down arrow, and otherwise it goes back to the plain arrow.
            if (tv.isSelected()) select(2, null);
            else select(0, null);
            // popupWindow stays set after the first sort popup, so later picker dismissals also
            // set the alpha to 1.0, which leaves the window unchanged.
            if (popupWindow != null) {
                setPopAlpha(1.0f);//还是使用这个方法，在dismis之后进行响应 解决popwindows消失 背景不透明
            }
        }

    }


}
