package com.talnora.os.control;

import android.content.Context;

/**
 * 登录、注册事件的广告统计监听
 */
public abstract class AdsEventListener {

	public abstract void loginEvent(Context context, int loginType);

	/**
	 * EfunSDK calls this right after loginEvent, and only for login code 1006.
	 */
	public abstract void registerEvent(Context context, int registerType);
}
