/*
 * Shows which sign-in methods the current user has bound and lets the user bind or unbind each
 * one. One integer code names each method throughout: 0 phone, 1 WeChat, 2 QQ, 3 email and 4 the
 * Sina row. The same code serves the saved login type, the account_types index, the presenter
 * calls and the bus events. A row's selected state is the only record of whether it is bound:
 * initView sets it from the saved user, and later bind and unbind results and bus events change it
 * through selecttextView. Phone and email binding open their own screens, while the three
 * third-party methods go through ThirdPartLogin.
 */
package com.bm.ttv.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.presenter.AccountPresenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.view.entry.thirdpartlogin.ThirdPartLogin;
import com.bm.ttv.view.entry.thirdpartlogin.ThirdPartUser;
import com.bm.ttv.view.interfaces.AccountView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;

public class AccountActivity extends BaseActivity<AccountView, AccountPresenter> implements AccountView, ThirdPartLogin.onThirdPartCompleteListener {
    @Bind(R.id.tv_bind_email)
    TextView tvBindEmail;
    @Bind(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @Bind(R.id.tv_bind_weixin)
    TextView tvBindWeixin;
    @Bind(R.id.tv_bind_qq)
    TextView tvBindqq;
    @Bind(R.id.tv_bind_sina)
    TextView tvBindSina;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private ThirdPartLogin thirdPartLogin;
    /**
     * Created with the activity, so work posted from onThirdPartComplete runs on this handler's
     * thread, whichever thread delivers the callback.
     */
    private Handler handler = new Handler();
    /**
     * Method code the user signed in with. The row whose code equals it ignores clicks, so the
     * method in use can be neither bound nor unbound here.
     */
    private int loginType;

    @Override
    protected int getLayoutId() {
        return R.layout.act_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvTitle.setText(R.string.account_set);
        thirdPartLogin = new ThirdPartLogin(this);
        thirdPartLogin.setOnThirdPartCompleteListener(this);
        initView();
        registerBindAccountEvent();
    }

    /**
     * 注册刷新界面事件
     */
    private void registerBindAccountEvent() {
        // bindToLifecycle ties this Integer subscription to the activity's lifecycle, so the
        // receiver stops with the screen.
        RxBus.getDefault().toObservable(Integer.class, RxBusClass.BIND_ACCOUNT_EVENT)
                .compose(this.<Integer>bindToLifecycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {

                        // Only codes 0 and 3 mark a row (phone or email) bound, but every event
                        // triggers getUserInfo. data is unboxed here, so a null Integer would
                        // throw.
                        if (data == 0) {
                            selecttextView(tvBindPhone, true);
                        } else if (data == 3) {
                            selecttextView(tvBindEmail, true);
                        }
                        presenter.getUserInfo();
                    }
                });
    }

    /**
     * 初始化tv状态
     */
    private void initView() {
        // A row starts bound when its saved-user field is non-empty; a null or empty value leaves
        // the row as the layout set it.
        User savedUser = UserHelper.getSavedUser();
        loginType = PreferencesHelper.getData("LOGIN_TYPE", Integer.class);
        String phone = savedUser.phone;
        String qq = savedUser.thirdIdQq;
        String wechat = savedUser.thirdIdWechat;
        String email = savedUser.email;
        String microblog = savedUser.thirdIdMicroblog;
        if (!TextUtils.isEmpty(phone)) {
            selecttextView(tvBindPhone, true);
        }
        if (!TextUtils.isEmpty(qq)) {
            selecttextView(tvBindqq, true);
        }
        if (!TextUtils.isEmpty(wechat)) {
            selecttextView(tvBindWeixin, true);
        }
        if (!TextUtils.isEmpty(email)) {
            selecttextView(tvBindEmail, true);
        }
        if (!TextUtils.isEmpty(microblog)) {
            selecttextView(tvBindSina, true);
        }
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    /**
     * 设置控件
     *
     * @param textView
     * @param isChecked
     */
    private void selecttextView(TextView textView, boolean isChecked) {
        // Selected is the bound flag that onClick reads, so the flag and the label change
        // together. For example, unbindSuccess passes false, so the row shows bind_now and the
        // next tap starts a bind instead of the unbind prompt.
        textView.setSelected(isChecked);
        if (isChecked) {
            textView.setText(R.string.have_bind);
        } else {
            textView.setText(R.string.bind_now);
        }
    }

    @OnClick({R.id.tv_bind_phone, R.id.tv_bind_weixin, R.id.tv_bind_email, R.id.tv_bind_qq, R.id.tv_bind_sina, R.id.ll_change_psw, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_phone:
                // With loginType 0 a tap here does nothing. Otherwise a bound row asks to unbind,
                // and an unbound one opens BindPhoneActivity.
                if (loginType != 0) {

                    //手机绑定解绑
                    if (tvBindPhone.isSelected()) {
                        showPromptDialog(0, tvBindPhone);
                    } else {
                        startActivity(new Intent(AccountActivity.this, BindPhoneActivity.class));
                    }
                }
                break;
            case R.id.tv_bind_weixin:
                //如果是微信登录的话不能解绑
                if (loginType != 1) {
                    //第三方绑定

                    if (tvBindWeixin.isSelected()) {
                        showPromptDialog(1, tvBindWeixin);
                    } else {
                        // Only the WeChat path shows loading; onThirdPartComplete hides it when
                        // any result arrives.
                        showToastMessage(R.string.wechat_login);
                        showLoading();
                        thirdPartLogin.weChatLogin();
                    }
                }
                break;
            case R.id.tv_bind_email:
                if (loginType != 3) {
                    //邮箱绑定
                    if (tvBindEmail.isSelected()) {
                        showPromptDialog(3, tvBindEmail);
                    } else {
                        startActivity(new Intent(AccountActivity.this, BindMailActivity.class));
                    }
                }
                break;
            case R.id.tv_bind_qq:
                if (loginType != 2) {
                    if (tvBindqq.isSelected()) {
                        showPromptDialog(2, tvBindqq);

                    } else {
                        thirdPartLogin.QQLogin();
                    }
                }
                break;
            case R.id.tv_bind_sina:
                if (loginType != 4) {
                    if (tvBindSina.isSelected()) {
                        showPromptDialog(4, tvBindSina);
                    } else {
                        thirdPartLogin.weiboLogin();
                    }
                }
                break;

            case R.id.ll_change_psw:
                startActivity(new Intent(AccountActivity.this, ChangePswActivity.class));

                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field and carries the tapped row's code. That code both indexes
     * account_types and goes to unbindAccount; a bound QQ row passes 2, for example. unbindAccount
     * runs only when the dialog's confirm listener fires.
     */
    private void showPromptDialog(final int loginType, final TextView textView) {

        // The prompt names the account type; the row's text is only its status.
        new MateriaDialogUtils(this, "提示", "确定要解绑" + getResources().getStringArray(R.array.account_types)[loginType] + "吗?", new MateriaDialogUtils.DialogClickListener() {
            @Override
            public void onClick() {
                presenter.unbindAccount(loginType, textView);
            }
        });
    }

    /**
     * 第三方登录回调
     *
     * @param userinfo
     * @param type
     */
    @Override
    public void onThirdPartComplete(final ThirdPartUser userinfo, final int type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                long userId = UserHelper.getUserId();
                String threeId = userinfo.userId;
                String WeiboId = "";
                String WeOpenId = "";
                String qqId = "";
                TextView textView = null;
                // Only the id matching type is filled, and the others stay empty strings. For
                // example, type 2 puts userinfo.userId in qqId and picks tvBindqq. Any other type
                // leaves textView null, which bindSuccess skips.
                switch (type) {
                    case 1:
                        WeOpenId = threeId;
                        textView = tvBindWeixin;
                        break;
                    case 4:
                        WeiboId = threeId;
                        textView = tvBindSina;
                        break;
                    case 2:
                        qqId = threeId;
                        textView = tvBindqq;
                        break;

                }
                // textView travels through the presenter so that bindSuccess marks the same row
                // that started the bind.
                presenter.bindAcoount(textView, userId, type, "", "", WeOpenId, qqId, WeiboId, "", userinfo.avatar, userinfo.name);

            }
        });

    }


    /**
     * 绑定成功
     *
     * @param textView
     */
    @Override
    public void bindSuccess(TextView textView) {
        // A null textView comes from a callback type that matched no row; the toast still shows.
        if (textView != null) {
            selecttextView(textView, true);
        }
        ToastMgr.show("绑定成功");
    }

    /**
     * 解绑成功
     *
     * @param textView
     */
    @Override
    public void unbindSuccess(TextView textView) {
        if (textView != null) {
            selecttextView(textView, false);
        }
        ToastMgr.show("解除绑定成功");
    }
}
