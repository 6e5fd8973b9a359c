package com.talnora.os.constant;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunStringUtil;

/**
 * 渠道配置: the channel chosen by EfunSDK.efunChannelType
 */
public class AppUiConfiguration {

	/**
	 * Both names are persisted keys, so renaming either loses a channel saved by an earlier run.
	 */
	private static final String FILE = "efun_ui_configuration", KEY_CHANNEL = "channel";

	public static void setChannel(Context context, String channel) {
		EfunDatabase.saveSimpleInfo(context, FILE, KEY_CHANNEL, channel);
	}

	/** true once a channel has been chosen */
	public static boolean getChannelEnable(Context context) {
		// An empty or missing channel counts as not chosen.
		return !EfunStringUtil.isEmpty(getChannelPayFrom(context));
	}

	/** the pay source of the chosen channel: its name */
	public static String getChannelPayFrom(Context context) {
		return EfunDatabase.getSimpleString(context, FILE, KEY_CHANNEL);
	}
}
