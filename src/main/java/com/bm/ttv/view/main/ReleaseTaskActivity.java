/*
 * Screen where a user fills in a task request (title, type, date, price range, three source
 * countries, a receiving country and address, free text and chosen images) and submits it through
 * ReleaseTaskPresenter. init wires the adapters, price-field watchers and image picker, then asks
 * the presenter for data. The presenter reports back through rendTaskType, rendCountryList,
 * inputErr and releaseComplete. Choices made in the task-type and country popups reach the id
 * fields through onTasktTypeItemClick and onChangeCountry, and onClickEnsure sends every field's
 * current value at once.
 */
package com.bm.ttv.view.main;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CountryAdapter;
import com.bm.ttv.adapter.TaskTypeAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.helper.chooseImage.ChooseImageHelper;
import com.bm.ttv.model.bean.CountryBean;
import com.bm.ttv.model.bean.TaskTypeBean;
import com.bm.ttv.presenter.ReleaseTaskPresenter;
import com.bm.ttv.view.interfaces.ReleaseTaskView;
import com.bm.ttv.widget.ChooseAvatarPopupWindow;
import com.bm.ttv.widget.timepicker.DatePickerPopWin;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;

import java.util.List;

import rx.functions.Action1;

/**
 * 要货任务页
 */
public class ReleaseTaskActivity extends BaseActivity<ReleaseTaskView, ReleaseTaskPresenter>
        implements ReleaseTaskView, TaskTypeAdapter.OnTaskTypeClickListener, CountryAdapter.OnChooseCountryListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_mouth)
    TextView tvMouth;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.et_start_price)
    EditText etStartPrice;
    @Bind(R.id.et_end_price)
    EditText etEndPrice;
    @Bind(R.id.gv_image)
    NoScrollingGridView gvImage;
    @Bind(R.id.tv_goods_accept_address)
    TextView tvGoodsAcceptAddress;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_taks_type)
    TextView tvTaksType;
    @Bind(R.id.et_task_title)
    EditText etTaskTitle;
    @Bind(R.id.tv_contry1)
    TextView tvContry1;
    @Bind(R.id.tv_contry2)
    TextView tvContry2;
    @Bind(R.id.tv_contry3)
    TextView tvContry3;
    @Bind(R.id.et_goods_addrss)
    EditText etGoodsAddrss;
    @Bind(R.id.tv_rmb_1)
    TextView tvRmb1;
    @Bind(R.id.tv_rmb_2)
    TextView tvRmb2;

    /**
     * 时间
     */
    private String time;
    /**
     * 图片选择辅助类
     */
    private ChooseImageHelper chooseImageHelper;
    /**
     * 图片选择器
     */
    private ChooseAvatarPopupWindow window;
    private TaskTypeAdapter taskTypeAdapter;
    private CountryAdapter countryAdapter;
    /**
     * 任务类型id
     */
    private int taskType;
    /**
     * Ids of the countries picked in tvContry1..3. They stay 0 until chosen, except country1Id,
     * which rendCountryList presets to the first country.
     */
    private long country1Id;
    private long country2Id;
    private long country3Id;
    /**
     * Id for tvGoodsAcceptAddress, preset alongside country1Id and updated by onChangeCountry.
     */
    private long receiveCountryId;

    /**
     * 弹出框
     */
    private PopupWindow taskTypePop;
    /**
     * One popup shared by all four country fields; it is created on first use and reused after
     * that.
     */
    private PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.act_release_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both adapters are built before presenter.getDate, so rendTaskType and rendCountryList
        // have adapters to fill when results arrive.
        tvTitle.setText(R.string.release_task);
        taskTypeAdapter = new TaskTypeAdapter(this, this);
        countryAdapter = new CountryAdapter(this, this);
        formartEdittext(etStartPrice);
        formartEdittext(etEndPrice);
        initChooseImageHelper();
        presenter.getDate();
    }

    private void initChooseImageHelper() {
        chooseImageHelper = new ChooseImageHelper(9, gvImage, R.layout.item_choose_image);
        // Each emitted Integer is the grid slot the user tapped. The chooser popup is built once,
        // but its listener is replaced on every emission so the camera or gallery result goes to
        // that latest slot.
        chooseImageHelper.toObservable().subscribe(new Action1<Integer>() {
            @Override
            public void call(final Integer position) {
                if (window == null)
                    window = new ChooseAvatarPopupWindow(ReleaseTaskActivity.this);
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

                window.showAtBottom(tvTitle);
            }
        });
    }

    @Override
    protected ReleaseTaskPresenter createPresenter() {
        return new ReleaseTaskPresenter();
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_year)
    public void onClickDate() {
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                // The picked parts fill the three date labels, while the dateDesc kept in time is
                // what onClickEnsure submits; time stays null if no date was ever picked.
                tvYear.setText(year + getString(R.string.year));
                tvMouth.setText(month + getString(R.string.mouth));
                tvDay.setText(day + getString(R.string.day));
                time = dateDesc;
            }

            @Override
            public void onDismiss() {

            }
        }).build();
        pickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.tv_taks_type)
    public void onClickTaskType() {
        showTaskTypePopWindow();
    }


    @OnClick(R.id.tv_contry1)
    public void onClickGoodAddress() {
        showUnitTypePopWindow(tvContry1);
    }


    @OnClick(R.id.tv_contry2)
    public void onClickGoodAddress2() {
        showUnitTypePopWindow(tvContry2);
    }


    @OnClick(R.id.tv_contry3)
    public void onClickGoodAddress3() {
        showUnitTypePopWindow(tvContry3);
    }

    @OnClick(R.id.bt_ensure)
    public void onClickEnsure() {
        // Values go to the presenter as they stand: taskType is 0 and time is null if never set,
        // and unpicked country ids are 0.
        presenter.sendInputInfo(UserHelper.getUserId(), getText(etTaskTitle), taskType, getText(etStartPrice),
                getText(etEndPrice), time, country1Id, country2Id, country3Id, receiveCountryId, getText(etGoodsAddrss)
                , getText(etContent), chooseImageHelper.getChosenImages());
    }

    @OnClick(R.id.tv_goods_accept_address)
    public void onClickGoodAcceptAddress() {
        showUnitTypePopWindow(tvGoodsAcceptAddress);
    }


    @Override
    public void inputErr(String msg) {
        ToastMgr.show(msg);
    }

    @Override
    public void releaseComplete() {
        ToastMgr.show("发布任务成功");
        // Returns to MainActivity with argument 1 and closes this screen so back does not reopen
        // the submitted form.
        startActivity(MainActivity.getLaunchIntent(this, 1));
        finish();
    }

    @Override
    public void rendTaskType(List<TaskTypeBean> taskTypeList) {
        // The first entry becomes the default type, so a submit without choosing still carries a
        // real id.
        taskTypeAdapter.replaceAll(taskTypeList);
        if (taskTypeList != null && !taskTypeList.isEmpty()) {
            TaskTypeBean typeBean = taskTypeList.get(0);
            tvTaksType.setText(typeBean.typeName);
            taskType = typeBean.id;
        }
    }

    @Override
    public void rendCountryList(List<CountryBean> countryInfoList) {
        // The first country is preset for both the first source field and the receiving field;
        // tvContry2 and tvContry3 stay unset.
        countryAdapter.replaceAll(countryInfoList);
        if (countryInfoList != null && !countryInfoList.isEmpty()) {
            CountryBean countryBean = countryInfoList.get(0);
            tvContry1.setText(countryBean.countryName);
            country1Id = countryBean.id;
            tvGoodsAcceptAddress.setText(countryBean.countryName);
            receiveCountryId = countryBean.id;
        }
    }

    /**
     * 限制输入框的小数
     */
    private void formartEdittext(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("s", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The currency label next to each price field is shown only while that field holds
                // text.
                if (editText == etStartPrice)
                    tvRmb1.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                else if (editText == etEndPrice)
                    tvRmb2.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // temp and posDot are taken before any deletion, so a leading dot is removed and
                // then posDot 0 makes the method return.
                String temp = s.toString();

                int posDot = temp.indexOf(".");

                if (temp.startsWith(".")) {
                    s.delete(0, 1);
                }

                // No dot (-1) or a dot at the start stops here. Otherwise, more than two digits
                // after the dot drop the third one: for 12.345, posDot is 2, 6-2-1=3 exceeds 2,
                // and deleting index 5 gives 12.34.
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    // Editing s calls afterTextChanged again, so pasting 12.3456 trims to 12.346
                    // and then, on the next pass, to 12.34.
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    /**
     * 展示popwindow
     */
    private void showUnitTypePopWindow(TextView v) {

        ListView listView = new ListView(this);
        listView.setDividerHeight(0);
        // Width comes from the anchor view, but the popup itself keeps the width of whichever
        // field opened it first.
        listView.setLayoutParams(new ViewGroup.LayoutParams(v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (popupWindow == null)
            popupWindow = new PopupWindow(listView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same countryAdapter serves all four fields, so it is given the current anchor before
        // each show.
        countryAdapter.setTextView(v);
        listView.setAdapter(countryAdapter);
        //点外区域关闭pw
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置焦点
        popupWindow.setFocusable(true);
        //设置位置
        popupWindow.showAsDropDown(v);
    }

    private void showTaskTypePopWindow() {

        ListView listView = new ListView(this);
        listView.setDividerHeight(0);
        listView.setLayoutParams(new ViewGroup.LayoutParams(tvTaksType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (taskTypePop == null)
            taskTypePop = new PopupWindow(listView, tvTaksType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // This overrides the 0 set above, so task types show a 1-pixel divider.
        listView.setDividerHeight(1);
        listView.setAdapter(taskTypeAdapter);
        //点外区域关闭pw
        taskTypePop.setBackgroundDrawable(new BitmapDrawable());
        //设置焦点
        taskTypePop.setFocusable(true);
        //设置位置
        taskTypePop.showAsDropDown(tvTaksType);
    }


    @Override
    public void onTasktTypeItemClick(int position, TaskTypeBean item) {
        tvTaksType.setText(item.typeName);
        taskType = item.id;
        // The null check covers a callback arriving before the popup was ever created.
        if (taskTypePop != null)
            taskTypePop.dismiss();
    }

    @Override
    public void onChangeCountry(CountryBean item, TextView t) {
        // Identity comparison picks which id to update; a TextView that is none of the four still
        // gets its text set but changes no id.
        if (t == tvContry1) {
            country1Id = item.id;
        } else if (t == tvContry2) {
            country2Id = item.id;
        } else if (t == tvContry3) {
            country3Id = item.id;
        } else if (t == tvGoodsAcceptAddress) {
            receiveCountryId = item.id;
        }
        t.setText(item.countryName);
        if (popupWindow != null)
            popupWindow.dismiss();
    }
}
