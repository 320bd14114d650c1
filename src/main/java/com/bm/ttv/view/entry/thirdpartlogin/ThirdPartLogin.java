/*
 * Third-party login through ShareSDK for WeChat, Weibo and QQ. Each login method fetches its
 * platform, sets the SSO option, registers this object as the action listener and requests the
 * user with showUser(null), and the platform's reply arrives in onComplete. There the platform
 * name is mapped to a type code, and the token, avatar, name and id are copied into the shared
 * user object. The registered listener, if any, then receives both. Errors are only logged and
 * cancellation does nothing, so the listener hears only about successes.
 */
package com.bm.ttv.view.entry.thirdpartlogin;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * 第三方登录
 */

public class ThirdPartLogin implements PlatformActionListener {
    /**
     * 1.微信登录
     * 2.QQ登录
     * 4.微博登录
     */
    private int type;
    private onThirdPartCompleteListener mListener;
    /**
     * One instance is reused for every login and returned by getUserInfo, so each completion
     * overwrites the previous user's fields.
     */
    private ThirdPartUser userinfo = new ThirdPartUser();
    private Context context;

    public ThirdPartLogin(Context context) {
        this.context = context;
    }

    public void setOnThirdPartCompleteListener(onThirdPartCompleteListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 微信登录
     */
    public void weChatLogin() {
        Platform weChatPlatform = ShareSDK.getPlatform(context, Wechat.NAME);
        weChatPlatform.SSOSetting(true);
        weChatPlatform.setPlatformActionListener(this); // 设置分享事件监听器
        weChatPlatform.showUser(null);
        weChatPlatform.removeAccount(true);
    }

    /**
     * 微博登录
     */
    public void weiboLogin() {
        Platform weibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
        weibo.SSOSetting(false);  //设置false表示使用SSO授权方式
        weibo.setPlatformActionListener(this); // 设置分享事件监听器
        weibo.showUser(null);
        weibo.removeAccount(true);
    }

    /**
     * QQ 登录
     */
    public void QQLogin() {
        Platform QQPlatform = ShareSDK.getPlatform(context, QQ.NAME);
        QQPlatform.SSOSetting(false);  //设置false表示使用SSO授权方式
        QQPlatform.setPlatformActionListener(this); // 设置分享事件监听器
        QQPlatform.showUser(null);
        QQPlatform.removeAccount(true);
    }

    public ThirdPartUser getUserInfo() {
        return userinfo;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        String plantformName = platform.getDb().getPlatformNname();
        //设置type
        if ("Wechat".equals(plantformName)) {
            type = 1;
        }
        if ("QQ".equals(plantformName)) {
            type = 2;
        }
        if ("SinaWeibo".equals(plantformName)) {
            type = 4;
        }
        userinfo.accessToken = platform.getDb().getToken();
        userinfo.avatar = platform.getDb().getUserIcon();
        userinfo.name = platform.getDb().getUserName();
        userinfo.userId = platform.getDb().getUserId();
        platform.getDb().getUserGender();
        if (mListener != null) {
            // The listener runs on the thread that delivered onComplete, and the log below records
            // which thread that is.
            mListener.onThirdPartComplete(userinfo, type);
        }
        Log.e("tag1", "线程" + Thread.currentThread().getName());
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.i("erro", "arg1 + arg2:" + platform.getName() + "| " + throwable.getMessage());
        Log.e("tag2", "线程" + Thread.currentThread().getName());
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    public interface onThirdPartCompleteListener {
        void onThirdPartComplete(ThirdPartUser userinfo, int type);
    }

}
