// Stand-in for the maker's core library (com.talnora.core): simple values kept in SharedPreferences files.
package com.talnora.core.db;

import android.content.Context;

public class EfunDatabase {

	public static void saveSimpleInfo(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	/** The kept value, or "" when there is none. */
	public static String getSimpleString(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}
}
