package com.bm.ttv.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/** 自定义的一键分享样式的分享回调接口 */
public interface ThemeShareCallback {
	/**
	 * 自定义的一键分享样式的分享方法
	 * 
	 * @param platformToShareInfo
	 *            各个平台的分享信息集合
	 */
	public void doShare(HashMap<Platform, HashMap<String, Object>> platformToShareInfo);
}
