/*
 * Logs the "referrer" string extra from an incoming intent under the "efun" tag, but only when the
 * intent and its action are both non-null.
 */
package com.talnora.os.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnora.ads.callback.GAListener;

public class GAAdvert implements GAListener {

	@Override
	public void GAonReceive(Context context, Intent intent) {

		if (intent != null && intent.getAction() != null) {
			// 获取传过来的referrer
			String referrer = intent.getStringExtra("referrer");

			// A missing extra gets its own log line, so an absent referrer can be told apart from
			// an intent that was skipped entirely.
			if (referrer != null) {
				Log.d("efun", "referrer = " + referrer);
			} else {
				Log.d("efun", "referrer is null");
			}

		}
	}
}
