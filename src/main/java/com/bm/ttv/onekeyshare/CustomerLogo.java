package com.bm.ttv.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 定制的分享菜单项对象
 */
public class CustomerLogo {
    /**
     * 分享菜单项的名称
     */
    public String label;

    /**
     * 分享菜单项的图标，高亮状态
     */
    public Bitmap enableLogo;

    /**
     * 分享菜单项的图标，禁用状态
     */
    public Bitmap disableLogo;

    /**
     * 分享菜单项的监听器
     */
    public View.OnClickListener listener;
}
