/*
 * Shows a bottom popup with QQ, WeChat and Sina Weibo share targets and shares a link through
 * OneKeyShareUtils. The constructor stores its arguments and calls init. init inflates the layout,
 * sizes the popup, shows it at the bottom of the given layout's window and wires each target. A
 * tap sets the share text and url, starts sharing to that platform and dismisses the popup, so
 * creating an instance is all a caller does.
 */
package com.bm.ttv.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bm.ttv.R;
import com.bm.ttv.utils.OneKeyShareUtils;
import com.corelibs.utils.ToastMgr;

public class ThirdShareView extends PopupWindow {
    private static ThirdShareView thirdShareView;
    private Context context;
    private LinearLayout linearLayout;
    private LinearLayout ll_shareview_qq, ll_shareview_wechart, ll_shareview_weibo;

    /**
     * Built in init from the context and handler passed in, and shared by all three targets.
     */
    private OneKeyShareUtils oneKeyShareUtils;
    private Handler handler;
    private String shareUrl;

    public ThirdShareView(Context context, LinearLayout linearLayout, Handler mhandler, String shareUrl) {
        this.context = context;
        this.linearLayout = linearLayout;
        this.handler = mhandler;
        this.shareUrl = shareUrl;
        init();
    }

    private void init() {
        oneKeyShareUtils = new OneKeyShareUtils(context, handler);
        View view = LayoutInflater.from(context).inflate(R.layout.view_thirdshareview, null);
        setContentView(view);
        ll_shareview_qq = (LinearLayout) view.findViewById(R.id.ll_shareview_qq);
        ll_shareview_wechart = (LinearLayout) view.findViewById(R.id.ll_shareview_wechart);
        ll_shareview_weibo = (LinearLayout) view.findViewById(R.id.ll_shareview_weibo);

        // Full width and content height, so the row of targets spans the bottom of the screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A focusable popup takes input focus, so the back key reaches it before the activity.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popwin_anim_style);
        // Showing happens inside the constructor, before the listeners below are set. The anchor
        // must already be attached to a window for showAtLocation to find one.
        showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);

        ll_shareview_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parameters are set again on every tap, always before showShare, so each platform
                // gets the same text and shareUrl.
                setShareParms();
                oneKeyShareUtils.showShare(true, QQ.NAME, false);
                dismiss();
            }
        });
        ll_shareview_wechart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShareParms();
                oneKeyShareUtils.showShare(true, Wechat.NAME, false);
                dismiss();
            }
        });
        ll_shareview_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShareParms();
                oneKeyShareUtils.showShare(true, SinaWeibo.NAME, false);
                dismiss();
            }
        });
    }

    /**
     * Shows a sharing toast, then sets a fixed title and description, with shareUrl passed as both
     * of the last two arguments.
     */
    public void setShareParms() {
        ToastMgr.show("分享中...", 2);
        oneKeyShareUtils.setText("听天下 游世界", "国内外旅游景点，听真人语音讲解，尽在驴耳朵听游。", shareUrl, shareUrl);
    }
}
