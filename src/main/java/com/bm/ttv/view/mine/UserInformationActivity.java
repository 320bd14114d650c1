/*
 * Shows the signed-in user's profile and lets the user edit the nickname, sex, job, birthday and
 * city before saving, or replace the avatar at once. init builds a two-column country and city
 * picker from cached area data; each onResume asks the presenter for the user, and the presenter
 * answers through renderUserInfo. Dialogs, popups and pickers write only into the TextViews and
 * cityId, and changeInfo later reads those back and sends them together. The avatar goes its own
 * way: a popup opens the camera or gallery, the chosen file is uploaded through the presenter, and
 * updateIconSuccess stores the new URL that updateInfoSuccess passes to the RongIM user cache.
 */
package com.bm.ttv.view.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.AreadDetailBean;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.presenter.UserInformationPresenter;
import com.bm.ttv.utils.TimeUtil;
import com.bm.ttv.view.interfaces.UserInformationView;
import com.bm.ttv.widget.ChooseAvatarPopupWindow;
import com.bm.ttv.widget.EditTextDialogView;
import com.bm.ttv.widget.timepicker.DatePickerPopWin;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Profile editing screen. Edits stay in the TextViews until Save sends them. renderUserInfo
 * fills every field from the first User it receives; a later one refreshes only the
 * verification, so unsaved edits stay.
 */
public class UserInformationActivity extends BaseActivity<UserInformationView, UserInformationPresenter> implements UserInformationView, DatePickerPopWin.OnDatePickedListener, OptionsPickerView.OnOptionsSelectListener {

    @Bind(R.id.ll_nike)
    LinearLayout llNike;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name_authentication)
    TextView tvNameAuthentication;
    @Bind(R.id.iv_icon)
    RoundedImageView ivIcon;
    @Bind(R.id.tv_change_icon)
    TextView tvChangeIcon;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.tv_right)
    TextView tvSave;
    @Bind(R.id.tv_age)
    TextView tvAge;


    /**
     * Verification status string from the last User. setAuthenticationSate maps it to a label, and
     * it is forwarded to AuthenticationNameActivity; it is null until the first load arrives.
     */
    private String isAuthentic;
    /**
     * Avatar URL from the first load, replaced by each successful upload.
     */
    private String headImgUrl;

    /**
     * The profile's city, until another is picked in the address picker.
     */
    private long cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_infomation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The shared title-bar right view becomes this screen's Save button.
        tvTitle.setText(R.string.information);
        tvSave.setText("保存");
        tvSave.setVisibility(View.VISIBLE);
        // The area lists are filled before initChooseAddressPop gives them to the picker, so the
        // picker starts with its data.
        getAddressDate();
        initChooseAddressPop();
    }

    @OnClick(R.id.tv_right)
    public void changeInfo() {
        // Sends what is on screen, not the stored User, so unsaved edits made in dialogs and
        // pickers are what gets saved; the city goes as cityId because the address TextView holds
        // only names.
        presenter.changeInfo(UserHelper.getUserId(), getText(tvNick), getText(tvSex), getText(tvBirthday), cityId, getText(tvJob));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded every time the screen comes back, and renderUserInfo decides how
        // much of the result to apply.
        presenter.getUserInfo();
    }

    @OnClick(R.id.tv_name_authentication)
    public void onClickAuthenticationName() {
        Intent intent = new Intent(this, AuthenticationNameActivity.class);
        intent.putExtra("isAuthentic", isAuthentic);
        startActivity(intent);
    }

    @OnClick(R.id.ll_birtday)
    public void setBirtday() {
        // The activity is both the context and the listener, so the chosen date comes back through
        // onDatePickCompleted.
        DatePickerPopWin datePickerPopWin = new DatePickerPopWin.Builder(this, this).build();
        datePickerPopWin.showPopWin(this);
    }

    //系统选择地址
    @OnClick(R.id.ll_address)
    public void setAddress() {
        optionsPopupWindow.show();
    }


    /**
     * Parallel to options2Items: cityIdList.get(i).get(j) is the id of the city shown at
     * options2Items.get(i).get(j), which is how onOptionsSelect turns a picked position into
     * cityId.
     */
    private ArrayList<ArrayList<Long>> cityIdList = new ArrayList<>();
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private OptionsPickerView optionsPopupWindow;

    private void initChooseAddressPop() {
        //条件选择器初始化
        if (optionsPopupWindow == null)
            optionsPopupWindow = new OptionsPickerView(this);
        // The true flag ties the city column to the selected country, so the second column always
        // shows options2Items at the first column's index.
        optionsPopupWindow.setPicker(options1Items, options2Items, true);
        optionsPopupWindow.setCyclic(false);
        optionsPopupWindow.setOnoptionsSelectListener(this);//选择后的回调
    }

    /**
     * Builds the picker lists from the cached "AREA" data: one entry per country, with its cities
     * flattened across all provinces because the picker has two columns. Example: provinces P1
     * {c1, c2} and P2 {c3} give the city entry [c1, c2, c3]. A country without a province list is
     * left out, and a province without a city list adds no city.
     */
    private void getAddressDate() {
        // With no cached "AREA" data every list stays empty and the picker has nothing to offer.
        ArrayList<AreadDetailBean> list = (ArrayList) PreferencesHelper.getData("AREA", List.class, AreadDetailBean.class);
        if (list == null) return;
        for (AreadDetailBean countryBean : list) {
            options1Items.add(countryBean.countryName);
            List<AreadDetailBean.ProvinceListBean> provinceList = countryBean.provinceList;
            ArrayList<String> optionList = new ArrayList<>();
            if (provinceList == null) {
                // The country name was added before the check, so it is removed here to keep
                // options1Items index-aligned with options2Items and cityIdList.
                options1Items.remove(options1Items.size() - 1);
                continue;
            }
            ArrayList<Long> cityId = new ArrayList<>();
            for (AreadDetailBean.ProvinceListBean provinceBean : provinceList) {
                List<AreadDetailBean.ProvinceListBean.CityListBean> cityList = provinceBean.cityList;
                if (cityList == null) {
                    continue;
                }
                for (AreadDetailBean.ProvinceListBean.CityListBean cityBean : cityList) {
                    optionList.add(cityBean.cityName);
                    cityId.add(cityBean.id);
                }
            }
            options2Items.add(optionList);
            cityIdList.add(cityId);
        }
    }

    @Override
    public void renderUserInfo(User user) {
        if (user != null) {
            // A reload on resume (back from the camera, gallery or AuthenticationNameActivity)
            // refreshes only the verification, so unsaved edits in the other fields stay.
            if (this.user != null) {
                // A later load can carry a changed verification result, so the real name is
                // refreshed along with the status.
                tvRealName.setText(user.realName);
                isAuthentic = user.isAuthentic;
                setAuthenticationSate();
                return;
            }
            // Storing the User here is what makes every later call take the refresh-only branch
            // above.
            this.user=user;
            // The placeholder image is shown when the icon URL fails to load.
            Glide.with(this).load(user.icon).error(R.mipmap.rentou).into(ivIcon);
            tvNick.setText(user.nicName);
            tvJob.setText(user.position);
            String birthday = user.birthday;
            tvBirthday.setText(TextUtils.isEmpty(birthday) ? "" : birthday.substring(0, 11));
            tvSex.setText(user.gender);
            tvRealName.setText(user.realName);
            isAuthentic = user.isAuthentic;
            // Same "country city" format that onOptionsSelect writes, so a fresh pick and a loaded
            // address look alike.
            tvAddress.setText(user.countryName + " " + user.cityName);
            // Keeps the loaded city so a save without a new pick sends the same city back.
            cityId = user.cityId;
            headImgUrl = user.icon;
            setAuthenticationSate();
            // The age is computed from the full stored birthday, not from the shortened text shown
            // above.
            getAge(birthday);
        }
    }

    private void setAuthenticationSate() {
        // "0" and "2" each get their own text, and a null or empty status gets the prompt to start
        // verification. Any other value leaves the label's text and visibility unchanged.
        tvNameAuthentication.clearAnimation();
        if ("0".equals(isAuthentic)) {
            tvNameAuthentication.setText("审核中");
            tvNameAuthentication.setVisibility(View.VISIBLE);
        } else if ("2".equals(isAuthentic)) {
            tvNameAuthentication.setText("审核未通过");
            tvNameAuthentication.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(isAuthentic)) {
            tvNameAuthentication.setText(R.string.onclick_authentication);
            tvNameAuthentication.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected UserInformationPresenter createPresenter() {
        return new UserInformationPresenter();
    }

    @Override
    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
        // The picker's date description becomes the birthday text that changeInfo later sends, and
        // the age is recomputed from it.
        tvBirthday.setText(dateDesc);
        getAge(dateDesc);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Shared by the initial load and the date picker; if parsing fails the stack trace is printed
     * and the age text keeps its previous value.
     */
    private void getAge(String dateDesc) {
        try {
            Date parse = TimeUtil.getInstance().parse(dateDesc);
            tvAge.setText(TimeUtil.getInstance().getAge(parse) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_nike)
    public void setNick() {
        // The dialog is prefilled with the current nickname. Empty input is refused with a toast,
        // and tvNick keeps its old value.
        new EditTextDialogView(UserInformationActivity.this, R.string.please_input_your_nick, tvNick.getText().toString()) {
            @Override
            protected void setEnsureClick(String editString) {
                if (TextUtils.isEmpty(editString)) {
                    ToastMgr.show(R.string.please_input_your_nick);
                    return;
                }
                tvNick.setText(editString);
            }
        };
    }

    private ChooseAvatarPopupWindow chooseAvatarPopupWindow;
    private ChooseAvatarPopupWindow window;

    @OnClick(R.id.ll_sex)
    public void setSex() {
        // The popup is created once and reused; the two choices are labelled with the same string
        // resources the listener writes into tvSex.
        if (chooseAvatarPopupWindow == null)
            chooseAvatarPopupWindow = new ChooseAvatarPopupWindow(this, getString(R.string.man), getString(R.string.women));
        //之前可能已经绑定过, 这里需要重新绑定
        chooseAvatarPopupWindow.setOnTypeChosenListener(new ChooseAvatarPopupWindow.OnTypeChosenListener() {
            @Override
            public void onClick() {
                tvSex.setText(R.string.man);
            }

            @Override
            public void onOtherClick() {
                tvSex.setText(R.string.women);
            }
        });
        // Anchored at the nickname row.
        chooseAvatarPopupWindow.showAtBottom(llNike);

    }

    /**
     * Works like setNick: a prefilled dialog that refuses empty input.
     */
    @OnClick(R.id.ll_job)
    public void setJob() {
        new EditTextDialogView(UserInformationActivity.this, R.string.please_input_your_job, tvJob.getText().toString()) {
            @Override
            protected void setEnsureClick(String editString) {
                if (TextUtils.isEmpty(editString)) {
                    ToastMgr.show(R.string.please_input_your_job);
                    return;
                }
                tvJob.setText(editString);
            }
        };
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_change_icon)
    public void changeIcon() {
        // Created once; the listener set at creation serves every later tap.
        if (window == null) {
            window = new ChooseAvatarPopupWindow(this);
            window.setOnTypeChosenListener(new ChooseAvatarPopupWindow.OnTypeChosenListener() {
                @Override
                public void onClick() {
                    // Camera uses request code 1 and the gallery uses 2; both hand their result to
                    // onAvatarChosen, and failures are ignored.
                    GalleryFinal.openCamera(1, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            onAvatarChosen(resultList);
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                        }
                    });
                }

                @Override
                public void onOtherClick() {
                    GalleryFinal.openGallerySingle(2, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            onAvatarChosen(resultList);
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                        }
                    });
                }
            });
        }
        window.showAtBottom(tvTitle);

    }

    private void uploadAvatar(String avatar) {
        // Uploads at once, without waiting for Save; the new URL arrives in updateIconSuccess.
        getPresenter().updateIcon(new File(avatar));
    }

    private User user;

    private void onAvatarChosen(List<PhotoInfo> resultList) {
        // Only the first photo is used; a null or empty result does nothing.
        if (resultList != null && resultList.size() > 0) {
            uploadAvatar(resultList.get(0).getPhotoPath());
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Example: with country "A" whose cities are [c1, c2, c3], options1 = 0 and option2 = 2
        // show "A c3" and set cityId to cityIdList.get(0).get(2), the id of c3.
        tvAddress.setText(options1Items.get(options1) + " " +
                options2Items.get(options1).get(option2));
        cityId = cityIdList.get(options1).get(option2);
    }

    @Override
    public void updateIconSuccess(String headIcon) {
        // Stored so the RongIM refresh after the next save uses the uploaded avatar.
        headImgUrl = headIcon;
        Glide.with(this).load(headIcon).into(ivIcon);
    }

    @Override
    public void updateInfoSuccess() {
        ToastMgr.show("修改成功");
        // The saved nickname, and headImgUrl with any icon uploaded since the load (none before it).
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + UserHelper.getUserId(), getText(tvNick),
                headImgUrl == null ? null : Uri.parse(headImgUrl)));
    }
}
