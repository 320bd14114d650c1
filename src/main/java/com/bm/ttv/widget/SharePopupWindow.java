/*
 * Shows a full-screen share panel with five share targets and a collection button. The
 * constructors inflate the layout, create the share helper and wire every button to onClick. The
 * one-argument constructor hides the collection button. Each share button first calls
 * setShareParms, which shows a progress toast and gives the helper the fixed title, text and link,
 * with this object as the callback. Then it asks the helper to share to that target. The callback
 * methods toast success or failure, and a cancel shows nothing.
 */
package com.bm.ttv.widget;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bm.ttv.R;
import com.bm.ttv.constant.Constant;
import com.bm.ttv.utils.OneKeyShareUtils;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.AlphaPopupWindow;

import java.util.HashMap;

/**
 * 分享弹框
 *
 */

public class SharePopupWindow extends AlphaPopupWindow implements View.OnClickListener, PlatformActionListener {
    private Handler handler;
    private View view;
    private OneKeyShareUtils oneKeyShareUtils;
    private OnCollectListener listener;
    private TextView tv_collection;

    public SharePopupWindow(Activity activity, boolean hideCollectBtn) {
        super(activity);
        init(activity, hideCollectBtn);
    }

    public SharePopupWindow(Activity activity) {
        super(activity);
        init(activity, true);
    }

    private void init(Activity context, boolean hideCollectBtn) {
        view = LayoutInflater.from(context).inflate(R.layout.view_setting_share, null);
        oneKeyShareUtils = new OneKeyShareUtils(context, handler);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // can close the popup.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.pop_bg));
        setAnimationStyle(R.style.anim_style);

        TextView tv_sinna = (TextView) view.findViewById(R.id.tv_sinna);
        TextView tv_pengyouquan = (TextView) view.findViewById(R.id.tv_pengyouquan);
        TextView tv_qq = (TextView) view.findViewById(R.id.tv_qq);
        TextView tv_weixin = (TextView) view.findViewById(R.id.tv_weixin);
        TextView tv_zoon = (TextView) view.findViewById(R.id.tv_zoon);
        tv_collection = (TextView) view.findViewById(R.id.tv_collection);
        if (hideCollectBtn) {
            // INVISIBLE rather than GONE, so the button keeps its space and the other buttons stay
            // in place.
            tv_collection.setVisibility(View.INVISIBLE);
        }
        tv_sinna.setOnClickListener(this);
        tv_zoon.setOnClickListener(this);
        tv_pengyouquan.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_weixin.setOnClickListener(this);
        tv_collection.setOnClickListener(this);

        // A tap on the root view that no button consumes closes the panel. At match-parent size
        // this covers the area around the buttons.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPop() {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_weixin://微信好友
                setShareParms();
                oneKeyShareUtils.showShare(true, Wechat.NAME, false);
                break;
            case R.id.tv_qq://qq好友
                setShareParms();
                oneKeyShareUtils.showShare(true, QQ.NAME, false);
                break;
            case R.id.tv_collection://收藏
                onClickCollect();
                // Only this case dismisses the panel. After a share the panel stays open.
                dismiss();
                break;
            case R.id.tv_pengyouquan://朋友圈
                setShareParms();
                oneKeyShareUtils.showShare(true, WechatMoments.NAME, false);
                break;
            case R.id.tv_zoon://qq空间
                setShareParms();
                oneKeyShareUtils.showShare(true, QZone.NAME, false);
                break;
            case R.id.tv_sinna://新浪
                setShareParms();
                oneKeyShareUtils.showShare(true, SinaWeibo.NAME, false);
                break;
        }
    }

    public void setCollectStatus(boolean isOrCollect) {
        // Only this method changes the label. Callers must keep it in step with the real
        // collection state, because a tap does not change it.
        tv_collection.setText(isOrCollect ? "已收藏" : "收藏");
    }

    public interface OnCollectListener {
        void onCollectListener();
    }

    public void setCollectListener(OnCollectListener listener) {
        this.listener = listener;
    }

    private void onClickCollect() {
        if (listener != null) {
            listener.onCollectListener();
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastMgr.show("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastMgr.show("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * This is public, so callers can also set the content ahead of a share. The text and link are
     * fixed and the same for every target.
     */
    public void setShareParms() {
        ToastMgr.show("分享中...", Toast.LENGTH_LONG);

        oneKeyShareUtils.setText("听天下 游世界", "国内外旅游景点，听真人语音讲解，尽在驴耳朵听游。", Constant.SHARE_URL);
        oneKeyShareUtils.setCallBack(this);
    }

}
