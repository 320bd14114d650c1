package com.bm.ttv.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 用来对不同的社交平台分别设置属性的回调接口 */
public interface ShareContentCustomizeCallback {
	
	/**
	 * 用来对不同的社交平台分别设置属性的方法<br>
	 * 此方法调用后，仅在本次分享有效，下次调用不具有继承性，因此需要每次调用都需要设置相应的属性
	 * 
	 * @param platform
	 *            平台
	 * @param paramsToShare
	 *            分享的内容
	 */
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
	
}
