/*
 * Login screen offering phone/password login through LoginPersenter and third-party login through
 * ThirdPartLogin. Account login passes the two input texts to the presenter, and results return
 * through the LoginView callbacks. Third-party login ends in onThirdPartComplete, which forwards
 * the returned user to presenter.thirdLogin. On success the member, the login type and the token
 * are saved, a login-status event goes out on RxBus, and the screen closes. When the IS_LOGINOUT
 * extra from getLaunchIntent is true, the back icon, the back key and a successful login all start
 * MainActivity before finishing.
 */
package com.bm.ttv.view.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.presenter.LoginPersenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.view.entry.thirdpartlogin.ThirdPartLogin;
import com.bm.ttv.view.entry.thirdpartlogin.ThirdPartUser;
import com.bm.ttv.view.interfaces.LoginView;
import com.bm.ttv.view.main.MainActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPersenter> implements LoginView, ThirdPartLogin.onThirdPartCompleteListener {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.bt_regist)
    Button btRegist;
    /**
     * Created in init for this activity, with this activity registered as its completion listener.
     */
    private ThirdPartLogin thirdPartLogin;
    /**
     * Created in init on the main thread, and used to queue the third-party result onto that
     * thread.
     */
    private Handler handler;
    /**
     * Intent extra key. When true, leaving this screen also starts MainActivity through
     * getLaunchIntent(this, 0).
     */
    private static final String IS_LOGINOUT = "is_loginout";

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        thirdPartLogin = new ThirdPartLogin(this);
        thirdPartLogin.setOnThirdPartCompleteListener(this);
        handler = new Handler();
    }

    @Override
    protected LoginPersenter createPresenter() {
        return new LoginPersenter();
    }


    @OnClick(R.id.iv_back)
    public void back() {
        if (getIntent().getBooleanExtra(IS_LOGINOUT, false)) {
            startActivity(MainActivity.getLaunchIntent(this, 0));
        }
        finish();
    }

    @Override
    public void checkInputErr(String errInfo) {
        ToastMgr.show(errInfo);
    }

    @Override
    public void loginSuccess(MapData mapData, int type) {
        if (getIntent().getBooleanExtra(IS_LOGINOUT, false)) {
            startActivity(MainActivity.getLaunchIntent(this, 0));
        }
        UserHelper.saveUser(mapData.member);
        PreferencesHelper.saveData("LOGIN_TYPE", type);
        try {
            // token.result holds a JSON string, and only its "token" member is stored. If parsing
            // fails, the stack trace is printed and TOKEN keeps its earlier value, but the user
            // and login type are already saved and the screen still finishes.
            String token = new JSONObject(mapData.token.result).optString("token");
            PreferencesHelper.saveData("TOKEN", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends true on the login-status channel so subscribers elsewhere can react to the change.
        RxBus.getDefault().send(true, RxBusClass.LOGIN_STATUS_CHANGE_EVENT);
        finish();
    }

    @Override
    public void loginDefault() {
        showToastMessage(R.string.login_err);
    }

    @OnClick({R.id.tv_forget_password, R.id.bt_login, R.id.bt_regist, R.id.tv_weixin, R.id.tv_qq, R.id.tv_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.bt_login:
                presenter.login(getText(etPhone), getText(etPassword));
                break;
            case R.id.bt_regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            // Only WeChat shows a toast and the loading indicator; QQ and Weibo start directly.
            // hideLoading runs later in onThirdPartComplete.
            case R.id.tv_weixin:
                showToastMessage(R.string.wechat_login);
                showLoading();
                thirdPartLogin.weChatLogin();
                break;
            case R.id.tv_qq:
                thirdPartLogin.QQLogin();
                break;
            case R.id.tv_weibo:
                thirdPartLogin.weiboLogin();
                break;
        }
    }

    public static Intent getLaunchIntent(Context context, boolean loginOFF) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(IS_LOGINOUT, loginOFF);
        return intent;
    }

    /**
     * Hides loading, then posts thirdLogin to the handler so it runs on the main thread's queue
     * after the current callback returns. userId, avatar and name come from the third-party user,
     * type is passed through, and the second argument is an empty string.
     */
    @Override
    public void onThirdPartComplete(final ThirdPartUser userinfo, final int type) {
        hideLoading();
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.thirdLogin(userinfo.userId, "", type, userinfo.avatar, userinfo.name);
            }
        });
    }

    /**
     * Handles the back key on release the same way as back(). Returning true consumes the event so
     * the default handling does not also run; other keys go to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().getBooleanExtra(IS_LOGINOUT, false)) {
                startActivity(MainActivity.getLaunchIntent(this, 0));
            }
            finish();
            return true;
        } else return super.onKeyUp(keyCode, event);
    }
}
