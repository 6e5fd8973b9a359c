// Stand-in for the maker's core library (com.talnora.core): screen facts.
package com.talnora.core.tools;

import android.app.Activity;
import android.content.Context;

public class EfunScreenUtil {

	private static EfunScreenUtil instance;

	public static EfunScreenUtil getInStance(Activity activity) {
		if (instance == null) {
			instance = new EfunScreenUtil();
		}
		return instance;
	}

	/** A phone is narrower than 600dp on its shortest side. */
	public boolean isPhone(Context context) {
		return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
	}
}
