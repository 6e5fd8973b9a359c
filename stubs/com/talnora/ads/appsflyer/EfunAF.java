// Stand-in for the maker's AppsFlyer wrapper (com.talnora.ads): logs the events it is given.
package com.talnora.ads.appsflyer;

import android.content.Context;
import android.util.Log;

public class EfunAF {

	private static EfunAF instance;

	public static synchronized EfunAF getInstance() {
		if (instance == null) {
			instance = new EfunAF();
		}
		return instance;
	}

	public void addNextDayLoginEvent(Context context) {
		Log.i("efun", "AppsFlyer: next day login event");
	}

	public void addRegisterEvent(Context context, String eventName) {
		Log.i("efun", "AppsFlyer: register event " + eventName);
	}
}
