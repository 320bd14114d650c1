/*
 * Shows another user's profile details. A caller builds the start intent with getLauchIntent,
 * which stores the user id under USERID. init reads that id back and asks the presenter for the
 * profile, passing the signed-in user's id and the requested id. The presenter then calls
 * renderUserInfo to fill the views. The real-name row is shown only when the profile marks it
 * open.
 */
package com.bm.ttv.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.presenter.ThriedInformationActivityPresenter;
import com.bm.ttv.utils.TimeUtil;
import com.bm.ttv.view.interfaces.ThriedInformationActivityView;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.roundedimageview.RoundedImageView;

import java.util.Date;

public class ThriedInformationActivity extends BaseActivity<ThriedInformationActivityView, ThriedInformationActivityPresenter> implements ThriedInformationActivityView {

    /**
     * The same key is written by getLauchIntent and read by init, so both must use this constant.
     */
    public static final String USERID = "USERID";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.iv_icon)
    RoundedImageView ivIcon;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.ll_real_name)
    LinearLayout llRealName;

    @Override
    protected int getLayoutId() {
        return R.layout.act_thried_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.information);
        // A start intent without the extra yields 0, and that value is sent to the presenter
        // unchanged.
        long userId = getIntent().getLongExtra(USERID, 0);
        presenter.getUserInfo(UserHelper.getUserId(), userId);
    }

    @Override
    protected ThriedInformationActivityPresenter createPresenter() {
        return new ThriedInformationActivityPresenter();
    }

    public static Intent getLauchIntent(Context context, long userId) {
        Intent intent = new Intent(context, ThriedInformationActivity.class);
        intent.putExtra(USERID, userId);
        return intent;
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void renderUserInfo(User user) {
        // A null user leaves every view at its layout default.
        if (user != null) {
            Glide.with(this).load(user.icon).into(ivIcon);
            tvNick.setText(user.nicName);
            tvJob.setText(user.position);
            // The birthday is cut to its first 11 characters, and that same string is shown and
            // passed to getAge.
            String date = TextUtils.isEmpty(user.birthday) ? "" : user.birthday.substring(0, 11);
            tvBirthday.setText(date);
            tvSex.setText(user.gender);
            tvRealName.setText(user.realName);
            // The row is only ever made visible here, never hidden, so its starting visibility
            // comes from the layout.
            if (user.isOpen == 1) {
                llRealName.setVisibility(View.VISIBLE);
            }
            tvAge.setText(getAge(date));
            // Country and city are joined with a single space between them.
            tvAddress.setText(user.countryName + " " + user.cityName);
        }
    }

    /**
     * Any exception from parsing or from the age calculation is caught and printed, and the age
     * shown is then the empty string.
     */
    private String getAge(String dateDesc) {
        String age = "";
        try {
            Date birthday = TimeUtil.getInstance().parse(dateDesc);
            // Appending the empty string turns the numeric age into its text form for the
            // TextView.
            age = TimeUtil.getInstance().getAge(birthday) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }
}
