/*
 * Builds and shows a OnekeyShare dialog from stored text, title and link. setText supplies those
 * values and setCallBack an optional result listener; showShare reads each field through
 * CustomShareFieldsPage.getString, passing the stored value or a fixed app text as the second
 * argument, then configures theme, platform and dialog mode before showing it.
 */
package com.bm.ttv.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.bm.ttv.onekeyshare.OnekeyShare;
import com.bm.ttv.onekeyshare.OnekeyShareTheme;
import com.corelibs.utils.ToastMgr;

/**
 * 文件描述：分享工具类
 *
 */
public class OneKeyShareUtils {
    String customText,title,siteUrl;
    private Context context;
    /**
     * Never assigned elsewhere in this class, so setShareFromQQAuthSupport always receives false.
     */
    private boolean shareFromQQLogin = false;
    private Handler handler;
    private PlatformActionListener callBack;
    /**
     * ShareSDK is initialised here, before any showShare call on this object.
     */
    public OneKeyShareUtils(Context context, Handler handler){
        this.handler=handler;
        this.context=context;
        ShareSDK.initSDK(context);
    }

    public void setText(String customText, String title, String siteUrl){
        this.customText=customText;
        this.title=title;
        this.siteUrl=siteUrl;
    }

    // 启动分享GUI
    public void showShare(boolean silent, String platform, boolean captureView) {
        // Only the SinaWeibo platform gets a notice before the share sheet.
        if("SinaWeibo".equals(platform))
            ToastMgr.show("正在分享", 2);
        final OnekeyShare oks = new OnekeyShare();
        // title标题
        oks.setTitle(CustomShareFieldsPage.getString("title", title));
        // titleUrl 标题跳转链接
        oks.setTitleUrl(CustomShareFieldsPage.getString("titleUrl", siteUrl));
        // text是分享文本
        customText = CustomShareFieldsPage.getString("text", customText);
        // If the looked-up text is null a fixed app name is shared instead.
        if (customText != null) {
            oks.setText(customText);
        } else {
            oks.setText("驴耳朵听游");
        }
        final String imageUrl = CustomShareFieldsPage.getString("imageUrl",
                "http://ww2.sinaimg.cn/large/006mr1P7gw1f1p9fdfaytj303c03c748.jpg");
        // imageUrl是图片的网络路径
        oks.setImageUrl(imageUrl);
        // url是分享链接
        oks.setUrl(CustomShareFieldsPage.getString("url", siteUrl));
        // comment是我对这条分享的评论
        oks.setComment(CustomShareFieldsPage.getString("comment", "来自驴耳朵听游的分享"));
        // site是分享此内容的网站名称
        oks.setSite(CustomShareFieldsPage.getString("site", "驴耳朵听游"));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(CustomShareFieldsPage.getString("siteUrl", siteUrl));
        oks.setVenueName(CustomShareFieldsPage.getString("venueName",
                "驴耳朵听游"));
        oks.setVenueDescription(CustomShareFieldsPage.getString(
                "venueDescription", "驴耳朵听游"));

        // 是否直接分享（true则直接分享）
        oks.setSilent(silent);
        // 设置QQ空间打开方式
        oks.setShareFromQQAuthSupport(shareFromQQLogin);
        // The theme text is compared with the lower-cased enum name, so "skyblue" selects SKYBLUE
        // and any other value, including "classic", gives CLASSIC.
        final String theme = CustomShareFieldsPage.getString("theme", "classic");
        // 设置主题
        if (OnekeyShareTheme.SKYBLUE.toString().toLowerCase().equals(theme)) {
            oks.setTheme(OnekeyShareTheme.SKYBLUE);
        } else {
            oks.setTheme(OnekeyShareTheme.CLASSIC);
        }
        // 指定分享平台
        if(platform!=null){
            oks.setPlatform(platform);
        }
        // 令编辑页面显示为Dialog模式
        oks.setDialogMode();
        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();
        // setCallBack must run before showShare to take effect, since the listener is read only
        // here.
        if(callBack!=null){
            oks.setCallback(callBack);
        }

        // 显示分享界面
        oks.show(context);

    }

    /**
     * Shows a long success toast when run.
     */
    private Runnable runnable =new Runnable() {
        @Override
        public void run() {
            ToastMgr.show("分享成功",Toast.LENGTH_LONG);
        }
    };

    public void setCallBack(PlatformActionListener callBack) {
        this.callBack = callBack;
    }
}
