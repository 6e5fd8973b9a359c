// Stand-in for the ad networks (AppsFlyer, Chartboost, Facebook, AdWords): logs each call.
package com.talnora.os.ads;

import android.content.Context;
import android.util.Log;

public class AdvertUtil {

	public static class AdsAppflyer {
		public static void appFlyer(Context context) {
			Log.i("efun", "ads: AppsFlyer started");
		}
	}

	public static class AdsChartboost {
		public static void init() {
			Log.i("efun", "ads: Chartboost init");
		}

		public static void stopService() {
			Log.i("efun", "ads: Chartboost stopService");
		}

		public static void destory() {
			Log.i("efun", "ads: Chartboost destroy");
		}
	}

	public static class AdsFacebook {
		public static void facebook(Context context) {
			Log.i("efun", "ads: Facebook activated");
		}
	}

	public static class AdsAdwords {
		public static void Adwords(Context context) {
			Log.i("efun", "ads: AdWords conversion reported");
		}
	}
}
