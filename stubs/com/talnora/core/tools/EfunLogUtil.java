// Stand-in for the maker's core library (com.talnora.core): log helper; info and warnings show once enabled, errors always.
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {

	private static final String TAG = "efun";
	private static boolean debug, info;

	public static void enableDebug(boolean enable) {
		debug = enable;
	}

	public static void enableInfo(boolean enable) {
		info = enable;
	}

	public static void logI(String msg) {
		logI(TAG, msg);
	}

	public static void logI(String tag, String msg) {
		if (info || debug) {
			Log.i(tag, msg);
		}
	}

	public static void logW(String msg) {
		if (info || debug) {
			Log.w(TAG, msg);
		}
	}

	public static void logE(String msg) {
		Log.e(TAG, msg);
	}
}
