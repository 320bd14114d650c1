/*
 * Lets the user enter or edit real-name verification: name, ID or passport number, phone and an ID
 * card photo. init asks the presenter for any existing record, which comes back through
 * renduthenticationInfo to fill the form. Tapping the image opens a popup for camera or gallery,
 * and onAvatarChosen stores the new path in icon and sets isUpImg. submit picks one of three
 * presenter calls from the ISAUTHENTIC extra and isUpImg. The presenter reports problems through
 * checkInputInfo and success through sumbitSuccess, which closes the screen.
 */
package com.bm.ttv.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.AuthenticRelationBean;
import com.bm.ttv.presenter.AuthenticationNamePresenter;
import com.bm.ttv.view.interfaces.AuthenticationNameView;
import com.bm.ttv.widget.ChooseAvatarPopupWindow;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

import java.util.List;

public class AuthenticationNameActivity extends BaseActivity<AuthenticationNameView, AuthenticationNamePresenter> implements AuthenticationNameView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.et_idcard)
    EditText etIdcard;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.iv_id_card)
    ImageView ivIdCard;
    /**
     * Image sent on submit: null at first, then the server's img1 value, or a local photo path
     * once the user picks a new one.
     */
    private String icon;
    private ChooseAvatarPopupWindow window;
    /**
     * Becomes true after a new photo is chosen here and is never reset, so it tells submit whether
     * the image changed.
     */
    private boolean isUpImg;
    /**
     * Read from the ISAUTHENTIC intent extra; null or empty means no verification record exists
     * yet.
     */
    private String isAuthentic;
    public static final String ISAUTHENTIC = "isAuthentic";

    @Override
    protected int getLayoutId() {
        return R.layout.authentication_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts loading the saved record as soon as the screen opens; the result arrives later
        // through renduthenticationInfo.
        presenter.getAuthenticationInfo(UserHelper.getUserId());
        tvTitle.setText(getString(R.string.realr_name_authentication));
        isAuthentic = getIntent().getStringExtra(ISAUTHENTIC);
    }

    @Override
    protected AuthenticationNamePresenter createPresenter() {
        return new AuthenticationNamePresenter();
    }

    @Override
    public void renduthenticationInfo(AuthenticRelationBean memberAuthenticRelation) {

        etRealName.setText(memberAuthenticRelation.realName);
        etRealName.setSelection(memberAuthenticRelation.realName.length());
        etPhoneNum.setText(memberAuthenticRelation.phone);
        etPhoneNum.setText(memberAuthenticRelation.phone);
        // Shows idNumber, falling back to passportNumber when idNumber is null or empty, so one
        // field covers both document types.
        etIdcard.setText(TextUtils.isEmpty(memberAuthenticRelation.idNumber) ? memberAuthenticRelation.passportNumber : memberAuthenticRelation.idNumber);
        // Moves the cursor to the end of the filled text, as is also done for the name.
        etIdcard.setSelection(getText(etIdcard).length());
        // Keeping the server image in icon lets an update without a new photo still send the
        // existing image.
        icon = memberAuthenticRelation.img1;
        Glide.with(this).
                load(memberAuthenticRelation.img1).
                into(ivIdCard);

    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.bt_submit_verification)
    public void submit() {
        // TextUtils.isEmpty treats a missing extra and an empty string alike, so both lead to
        // adding a new record.
        if (TextUtils.isEmpty(isAuthentic)) {
            //尚未认证，新增实名认证信息
            presenter.addAuthenticationInfo(UserHelper.getUserId(), getText(etRealName), getText(etIdcard), getText(etPhoneNum), icon, isUpImg);

        } else {//否则执行更新实名认证的接口
            // Both update calls receive the same fields including icon; only isUpImg decides which
            // one runs.
            if (isUpImg) {//修改过图片
                presenter.updateAuthenticationInfo(UserHelper.getUserId(), getText(etRealName), getText(etIdcard), getText(etPhoneNum), icon);
            } else {//没修改过图片
                presenter.updataAuthenticationWihtNotChangeImg(UserHelper.getUserId(), getText(etRealName), getText(etIdcard), getText(etPhoneNum), icon);


            }
        }


    }

    @OnClick(R.id.iv_id_card)
    public void chooseIdCardImage() {
        chooseImage();
    }

    private void chooseImage() {
        // The popup and its listener are built on the first tap only and reused afterwards.
        if (window == null) {
            window = new ChooseAvatarPopupWindow(this);
            window.setOnTypeChosenListener(new ChooseAvatarPopupWindow.OnTypeChosenListener() {
                @Override
                public void onClick() {
                    // Camera uses request code 1 and gallery 2; both success paths end in
                    // onAvatarChosen, and failures leave the image, icon and isUpImg unchanged.
                    GalleryFinal.openCamera(1, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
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
                        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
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

    private void onAvatarChosen(List<PhotoInfo> resultList) {
        // A null or empty result returns early, keeping the previous icon and isUpImg.
        if (resultList == null || resultList.size() == 0) {
            return;
        }
        // Only the first photo is used, even if more are returned.
        icon = resultList.get(0).getPhotoPath();
        Glide.with(this).load(icon).into(ivIdCard);
        isUpImg = true;


    }

    @Override
    public void checkInputInfo(String msg) {
        ToastMgr.show(msg);
    }

    @Override
    public void sumbitSuccess() {
        // The toast tells the user the data has been submitted for review.
        ToastMgr.show("已提交审核");
        finish();
    }

}
