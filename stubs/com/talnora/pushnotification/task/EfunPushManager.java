// Stand-in for the maker's push library (com.talnora.pushnotification): keeps its settings and logs them.
package com.talnora.pushnotification.task;

import android.content.Context;
import android.util.Log;

public class EfunPushManager {

	private static EfunPushManager instance;

	private String gameCode, preUrl, spareUrl, pushHost, pushKey, appPlatform;

	public static synchronized EfunPushManager getInstance() {
		if (instance == null) {
			instance = new EfunPushManager();
		}
		return instance;
	}

	public EfunPushManager setGameCode(Context context, String gameCode) {
		this.gameCode = gameCode;
		return this;
	}

	public EfunPushManager setPreUrl(Context context, String preUrl) {
		this.preUrl = preUrl;
		return this;
	}

	public EfunPushManager setSpareUrl(Context context, String spareUrl) {
		this.spareUrl = spareUrl;
		return this;
	}

	public EfunPushManager setPushConfig(Context context, String pushHost, String pushKey) {
		this.pushHost = pushHost;
		this.pushKey = pushKey;
		return this;
	}

	public EfunPushManager setAppPlatform(Context context, String appPlatform) {
		this.appPlatform = appPlatform;
		return this;
	}

	public void startPush(Context context) {
		Log.i("efun", "push: started for " + gameCode + " (" + appPlatform + "), urls " + preUrl + " / " + spareUrl
				+ ", config " + pushHost + " " + pushKey);
	}
}
