/*
 * Lets the user compose and publish a trip: title, departure and arrival dates from date-picker
 * popups, start and end countries from a drop-down list, addresses, text and up to nine images. On
 * confirm every collected value goes to ReleaseTripPresenter.sendInputInfo; the presenter answers
 * through inputErr, shown as a toast, or releaseComplete, which opens MainActivity and closes this
 * screen. init requests the country list, and rendCountryList preselects its first entry for both
 * ends. The two country selectors share one CountryAdapter and one PopupWindow; before each show
 * the adapter is told which TextView to update, and onChangeCountry uses that view to decide which
 * id to change.
 */
package com.bm.ttv.view.main;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CountryAdapter;
import com.bm.ttv.helper.chooseImage.ChooseImageHelper;
import com.bm.ttv.model.bean.CountryBean;
import com.bm.ttv.presenter.ReleaseTripPresenter;
import com.bm.ttv.view.interfaces.ReleaseTripView;
import com.bm.ttv.widget.ChooseAvatarPopupWindow;
import com.bm.ttv.widget.timepicker.DatePickerPopWin;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;

import java.util.List;

import rx.functions.Action1;

/**
 * 描述：添加行程实现类,对应view的定义
 */
public class ReleaseTripActivity extends BaseActivity<ReleaseTripView,ReleaseTripPresenter> implements ReleaseTripView, CountryAdapter.OnChooseCountryListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_trip_title)
    EditText etTripTitle;
    @Bind(R.id.tv_departure_year)
    TextView tvDepartureYear;
    @Bind(R.id.tv_departure_mouth)
    TextView tvDepartureMouth;
    @Bind(R.id.tv_departure_day)
    TextView tvDepartureDay;
    @Bind(R.id.tv_start_contry)
    TextView tvStartContry;
    @Bind(R.id.et_start_address)
    EditText etStartAddress;
    @Bind(R.id.tv_end_contry)
    TextView tvEndContry;
    @Bind(R.id.et_end_address)
    EditText etEndAddress;
    @Bind(R.id.tv_reach_year)
    TextView tvReachYear;
    @Bind(R.id.tv_reach_mouth)
    TextView tvReachMouth;
    @Bind(R.id.tv_reach_day)
    TextView tvReachDay;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.gv_image)
    NoScrollingGridView gvImage;

    /**
     * Created on the first image-slot tap and reused for later taps.
     */
    private ChooseAvatarPopupWindow window;
    private ChooseImageHelper chooseImageHelper;

    /**
     * Set from the picker's dateDesc, not from the year/month/day texts; stays null until a date
     * is picked and is then submitted as is.
     */
    private  String startDate;
    private  String endDate;
    /**
     * Both ids stay 0 until rendCountryList gets a non-empty list or the user picks a country.
     */
    private int startCountryId;
    private int endcountryId;

    /**
     * Built once, on the first country tap, with the width of whichever country view was tapped
     * first; later shows reuse it at that width.
     */
    private PopupWindow popupWindow;
    private CountryAdapter countryAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.act_release_trip;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter is created before getCountryList so that rendCountryList finds it even if
        // the presenter answers at once.
        tvTitle.setText(R.string.release_trip);
        initChooseImageHelper();
        countryAdapter = new CountryAdapter(this,this);
        presenter.getCountryList();
    }


    @Override
    protected ReleaseTripPresenter createPresenter() {
        return new ReleaseTripPresenter();
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void inputErr(String msg) {
        ToastMgr.show(msg);
    }

    @Override
    public void releaseComplete() {
        ToastMgr.show("发布行程成功");
        // Passes 2 to MainActivity.getLaunchIntent, then finishes so Back does not return to the
        // submitted form.
        startActivity(MainActivity.getLaunchIntent(this,2));
        finish();
    }

    @OnClick(R.id.bt_ensure)
    public void onClickEnsure() {
        // Sends the current state unchanged: unpicked dates go as null and unchosen countries as
        // 0, and any message the presenter returns reaches inputErr.
        presenter.sendInputInfo(getText(etTripTitle),startDate,endDate,startCountryId,getText(etStartAddress),endcountryId,getText(etEndAddress),getText(etContent),chooseImageHelper.getChosenImages());

    }


    private void initChooseImageHelper() {
        // The first argument is the image limit of nine, shown in gvImage with item_choose_image
        // rows; each Integer the helper emits is the grid position later handed to openCamera or
        // openGallery.
        chooseImageHelper = new ChooseImageHelper(9, gvImage, R.layout.item_choose_image);
        chooseImageHelper.toObservable()
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(final Integer position) {
                        if (window == null)
                            window = new ChooseAvatarPopupWindow(ReleaseTripActivity.this);
                        // The listener is replaced on every emission so its callbacks capture the
                        // current position; a reused window with the old listener would act on the
                        // slot tapped earlier.
                        window.setOnTypeChosenListener(new ChooseAvatarPopupWindow.OnTypeChosenListener() {

                            @Override
                            public void onClick() {
                                chooseImageHelper.openCamera(position);
                            }

                            @Override
                            public void onOtherClick() {
                                chooseImageHelper.openGallery(position);
                            }

                        });
                        // Anchored to the title view.
                        window.showAtBottom(tvTitle);
                    }
                });
    }

    @OnClick(R.id.tv_departure_year)
    public void chooesDepartureDate(){
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                // Each text is the number followed by a string resource, so month 5 shows as "5"
                // plus R.string.mouth; these texts are display only, and startDate holds the value
                // sent.
                tvDepartureYear.setText(year+getString(R.string.year));
                tvDepartureMouth.setText(month+getString(R.string.mouth));
                tvDepartureDay.setText(day+getString(R.string.day));
                startDate = dateDesc;
            }

            @Override
            public void onDismiss() {

            }
        }).build();

        // A new picker is built on every tap; dismissing without picking leaves startDate
        // unchanged.
        pickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.tv_reach_year)
    public void chooesReachDate(){
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                tvReachYear.setText(year+getString(R.string.year));
                tvReachMouth.setText(month+getString(R.string.mouth));
                tvReachDay.setText(day+getString(R.string.day));
                endDate = dateDesc;
            }

            @Override
            public void onDismiss() {

            }
        }).build();

        pickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.tv_start_contry)
    public void chooseDestination(){
        // Passing the tapped view tells the shared adapter which country field the next choice
        // fills.
        showUnitTypePopWindow(tvStartContry);
    }

    @OnClick(R.id.tv_end_contry)
    public void chooseTermini(){
        showUnitTypePopWindow(tvEndContry);
    }

    @Override
    public void rendCountryList(List<CountryBean> countryInfoList) {
        // The list goes to the adapter even when null or empty; only a non-empty list sets the
        // first country's name and id on both start and end.
        countryAdapter.replaceAll(countryInfoList);
        if(countryInfoList!=null && !countryInfoList.isEmpty())
        {
            CountryBean bean = countryInfoList.get(0);
            tvStartContry.setText(bean.countryName);
            tvEndContry.setText(bean.countryName);
            startCountryId=bean.id ;
            endcountryId = bean.id;
        }
    }

    private void showUnitTypePopWindow(TextView v) {
        // Must precede the show so that onChangeCountry receives this view.
        countryAdapter.setTextView(v);
        ListView listView = new ListView(this);
        listView.setDividerHeight(0);
        listView.setLayoutParams(new ViewGroup.LayoutParams(v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (popupWindow == null)
            popupWindow = new PopupWindow(listView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        listView.setAdapter(countryAdapter);
        // A background plus focus lets the popup close on an outside touch or the Back key as well
        // as on a choice.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v);
    }

    @Override
    public void onChangeCountry(CountryBean item,TextView t) {
        t.setText(item.countryName);
        if(t==tvStartContry) startCountryId=item.id;
        else if(t == tvEndContry) endcountryId = item.id;
        if (popupWindow != null)
            popupWindow.dismiss();
    }
}
