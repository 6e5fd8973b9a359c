package com.talnora.sdk.entrance.constant;

/**
 * 分享类型
 */
public class EfunShareType {

	/**
	 * Set through setShareType; efunShare always shows the Facebook dialog.
	 */
	public static final int EFUN_SHARE_FACEBOOK = 1;
}
