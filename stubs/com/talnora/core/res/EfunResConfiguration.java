// Stand-in for the maker's core library (com.talnora.core): the game code and app platform from the app's settings.
package com.talnora.core.res;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class EfunResConfiguration {

	public static String getGameCode(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunGameCode");
	}

	public static String getAppPlatform(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunAppPlatform");
	}
}
