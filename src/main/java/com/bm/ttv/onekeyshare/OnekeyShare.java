/*
 * Setters fill one parameter map, and show turns it into ShareSDK share parameters and sends them
 * on one platform. Call the setters and setCallback before show, since show reads them at that
 * moment.
 */
package com.bm.ttv.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * 快捷分享的入口: collects the share fields and shares them through ShareSDK to the chosen
 * platform (setPlatform), or to WeChat when none was chosen. The result goes to the callback.
 * There is no platform list or edit page: every share goes straight out, as in silent mode.
 */
public class OnekeyShare {
    /**
     * Keys are ShareParams field names; a setter called twice keeps only its last value.
     */
    private HashMap<String, Object> shareParamsMap = new HashMap<>();
    private PlatformActionListener callback;
    private OnekeyShareTheme theme;
    private boolean silent;
    private boolean shareFromQQAuthSupport;
    private boolean dialogMode;
    private boolean disableSSO;

    public void setTitle(String title) {
        shareParamsMap.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        shareParamsMap.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        shareParamsMap.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        shareParamsMap.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        shareParamsMap.put("url", url);
    }

    public void setComment(String comment) {
        shareParamsMap.put("comment", comment);
    }

    public void setSite(String site) {
        shareParamsMap.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        shareParamsMap.put("siteUrl", siteUrl);
    }

    public void setVenueName(String venueName) {
        shareParamsMap.put("venueName", venueName);
    }

    public void setVenueDescription(String venueDescription) {
        shareParamsMap.put("venueDescription", venueDescription);
    }

    /**
     * Stored in the same map as the share fields, so it also goes into the ShareParams.
     */
    public void setPlatform(String platform) {
        shareParamsMap.put("platform", platform);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setShareFromQQAuthSupport(boolean shareFromQQLogin) {
        this.shareFromQQAuthSupport = shareFromQQLogin;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void setDialogMode() {
        dialogMode = true;
    }

    /**
     * Once set, the flag stays set for this instance.
     */
    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        String name = (String) shareParamsMap.get("platform");
        Platform platform = ShareSDK.getPlatform(context, name != null ? name : Wechat.NAME);
        // disableSSO is false unless disableSSOWhenAuthorize was called.
        platform.SSOSetting(disableSSO);
        platform.setPlatformActionListener(callback);
        // The outcome is reported only through the listener set above, not as a return value.
        platform.share(new Platform.ShareParams(shareParamsMap));
    }
}
