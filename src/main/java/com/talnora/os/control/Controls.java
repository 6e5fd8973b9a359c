package com.talnora.os.control;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * SDK 控制参数: 指定的语言 (设置 efunLanguage)
 */
public class Controls {

	/**
	 * Built lazily; instance() is synchronized, so two threads never create two.
	 */
	private static Controls instance;

	private String assignLanguage;

	public static synchronized Controls instance() {
		if (instance == null) {
			instance = new Controls();
		}
		return instance;
	}

	/**
	 * Reads the assigned language from the app's settings.
	 */
	public void init(Context context) {
		// Stays null until init runs; EfunSDK.efunChannelType is what calls init.
		assignLanguage = EfunResourceUtil.findStringByName(context, "efunLanguage");
	}

	public String getAssignLanguage() {
		return assignLanguage;
	}
}
