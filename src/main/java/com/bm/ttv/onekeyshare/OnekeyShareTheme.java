package com.bm.ttv.onekeyshare;

/**
 * 类似界面的样式常量<br>定义了两种样式：<br>1.传统的类似界面样式<br>2.sso风格样式
 */
public enum OnekeyShareTheme {
	/**
	 * 传统的类似界面样式
	 */
	CLASSIC,

	/**
	 * sso风格样式
	 */
	SKYBLUE;
}
