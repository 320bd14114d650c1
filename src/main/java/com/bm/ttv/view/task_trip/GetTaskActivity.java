/*
 * Screen where a user claims a task: it shows the title of the TaskBean passed in the launch
 * intent and collects a date, price, country, city, way option, trip detail and chosen images,
 * then hands them all to GetTaskPresenter.ensure. init reads the TaskBean and asks the presenter
 * for the country list, and initView then wires the widgets. The list returns through
 * rendCountryList, which fills the shared CountryAdapter and preselects the first entry. countryId
 * and way are kept in fields that listener callbacks update, and ensure reads them at submit time.
 * submitComplete opens MainActivity and closes this screen.
 */
package com.bm.ttv.view.task_trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CountryAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.helper.chooseImage.ChooseImageHelper;
import com.bm.ttv.model.bean.CountryBean;
import com.bm.ttv.model.bean.TaskBean;
import com.bm.ttv.presenter.GetTaskPresenter;
import com.bm.ttv.view.interfaces.GetTaskView;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.widget.ChooseAvatarPopupWindow;
import com.bm.ttv.widget.ChoosePopUtils;
import com.bm.ttv.widget.timepicker.DatePickerPopWin;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.MoneyOperation;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;

import java.util.List;

import rx.functions.Action1;

public class GetTaskActivity extends BaseActivity<GetTaskView, GetTaskPresenter> implements
        GetTaskView, DatePickerPopWin.OnDatePickedListener,RadioGroup.OnCheckedChangeListener
        , CountryAdapter.OnChooseCountryListener {

    /**
     * Intent extra key shared by getLaunchIntent and init; both must use it or taskBean comes back
     * null.
     */
    private static final String OBJECT = "OBJECT";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_task_title)
    TextView tvTaskTitle;
    @Bind(R.id.gv_image)
    NoScrollingGridView gvImage;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_city)
    EditText etCity;
    @Bind(R.id.et_trip_detail)
    EditText etTripDetail;
    @Bind(R.id.bg)
    RadioGroup bg;
    @Bind(R.id.tv_contry)
    TextView tvContry;
    @Bind(R.id.rb_face_to_face)
    RadioButton rbFaceToFace;
    @Bind(R.id.rb_door_self)
    RadioButton rbDoorSelf;
    @Bind(R.id.rb_mail)
    RadioButton rbMail;
    @Bind(R.id.rb_any)
    RadioButton rbAny;

    private ChooseImageHelper chooseImageHelper;
    private ChooseAvatarPopupWindow window;
    private DatePickerPopWin datePickerPopWin;
    private TaskBean taskBean;
    private CountryAdapter countryAdapter;
    private ChoosePopUtils choosePopUtils;

    /**
     * Label text of the checked radio button, sent as-is to the presenter.
     */
    public String way;
    /**
     * Id of the chosen CountryBean; stays 0 until rendCountryList preselects the first entry or
     * the user picks one in onChangeCountry.
     */
    private int countryId;

    @Override protected int getLayoutId() {
        return R.layout.act_get_task;
    }

    @Override protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.get_task);
        // taskBean must be read before initView, which dereferences taskBean.title.
        taskBean = getIntent().getParcelableExtra(OBJECT);
        presenter.getCountryList();
        initView();
    }

    private void initView() {
        // Seeds way with the face-to-face label so a submit without touching the radio group still
        // sends a value.
        way = getText(rbFaceToFace);
        initChooseImageHelper();
        bg.setOnCheckedChangeListener(this);
        tvTaskTitle.setText(taskBean.title);
        // The adapter reports picks back through onChangeCountry; tvContry is handed to it, and
        // onChangeCountry writes the chosen name into the TextView it receives.
        countryAdapter = new CountryAdapter(this,this);
        countryAdapter.setTextView(tvContry);
        MoneyOperation.formartEdittext(etPrice);
    }

    @Override protected GetTaskPresenter createPresenter() {
        return new GetTaskPresenter();
    }

    private void initChooseImageHelper() {
        chooseImageHelper = new ChooseImageHelper(9, gvImage, R.layout.item_choose_image);
        // Each emitted Integer is the tapped grid position; the popup then opens the camera or the
        // gallery for that same position.
        chooseImageHelper.toObservable().subscribe(new Action1<Integer>() {
            @Override public void call(final Integer position) {
                // The popup is created once and reused, but its listener is replaced on every tap
                // so it captures the current position rather than the first one.
                if (window == null) {
                    window = new ChooseAvatarPopupWindow(GetTaskActivity.this);
                }
                window.setOnTypeChosenListener(new ChooseAvatarPopupWindow.OnTypeChosenListener() {
                    @Override public void onClick() {
                        chooseImageHelper.openCamera(position);
                    }

                    @Override public void onOtherClick() {
                        chooseImageHelper.openGallery(position);
                    }
                });
                // tvTitle only serves as the anchor view for showAtBottom.
                window.showAtBottom(tvTitle);
            }
        });
    }

    @OnClick(R.id.iv_back) public void back() {
        finish();
    }

    @OnClick(R.id.tv_time) public void chooseTime() {
        // The picker is built on first use and reused; this activity serves as both the context
        // and the OnDatePickedListener.
        if (datePickerPopWin == null) {
            datePickerPopWin = new DatePickerPopWin.Builder(this, this).build();
        }
        datePickerPopWin.showPopWin(this);
    }

    /**
     * Only dateDesc is kept, and ensure later reads the date back from tvTime's text.
     */
    @Override public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
        tvTime.setText(dateDesc);
    }

    @Override public void onDismiss() {

    }

    @OnClick(R.id.bt_ensure) public void ensure() {
        // Values are read from the views at click time with no checks here; empty text is passed
        // on as read.
        presenter.ensure(taskBean.memberId,UserHelper.getUserId(),taskBean.id,taskBean.title, getText(etPrice), getText(tvTime),countryId
                , getText(etCity), way, getText(etTripDetail), chooseImageHelper.getChosenImages());
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id hits default and leaves way unchanged.
        switch (checkedId) {
            case R.id.rb_face_to_face:
                way = getText(rbFaceToFace);
                break;
            case R.id.rb_door_self:
                way = getText(rbDoorSelf);
                break;
            case R.id.rb_mail:
                way = getText(rbMail);
                break;
            case R.id.rb_any:
                way = getText(rbAny);
                break;
            default:
                break;
        }
    }

    @Override public void inputErr(String msg) {
        ToastMgr.show(msg);
    }

    @Override public void submitComplete() {
        ToastMgr.show("已成功抢到任务");
        // Opening MainActivity and then finishing keeps back navigation from returning to the
        // submitted form.
        startActivity(MainActivity.getLaunchIntent(this, 1));
        finish();
    }

    /**
     * TaskBean must be Parcelable to go through putExtra here and getParcelableExtra in init.
     */
    public static Intent getLaunchIntent(Context context, TaskBean taskBean) {
        Intent i = new Intent(context, GetTaskActivity.class);
        i.putExtra(OBJECT, taskBean);
        return i;
    }

    /**
     * Updates the label and countryId together so the shown country and the submitted id stay in
     * step, then closes the popup.
     */
    @Override public void onChangeCountry(CountryBean item, TextView textView) {
        textView.setText(item.countryName);
        countryId = item.id;
        choosePopUtils.popDismiss();
    }

    @Override
    public void rendCountryList(List<CountryBean> countryInfoList) {
        // A null or empty list leaves the earlier tvContry text and countryId untouched, since
        // only a non-empty list triggers the preselection.
        countryAdapter.replaceAll(countryInfoList);
        // preselect the first country
        if (countryInfoList != null && !countryInfoList.isEmpty()) {
            CountryBean countryInfo = countryInfoList.get(0);
            tvContry.setText(countryInfo.countryName);
            countryId = countryInfo.id;
        }
    }

    @OnClick(R.id.tv_contry) public void chooseContry() {
        // Created on first use and reused; onChangeCountry dismisses it after a pick.
        if (choosePopUtils == null) {
            choosePopUtils = new ChoosePopUtils(this);
        }
        choosePopUtils.showUnitTypePopWindow(tvContry, countryAdapter);
    }
}
