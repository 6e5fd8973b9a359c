package com.talnora.sdk.entrance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnora.os.ads.GAAdvert;

/**
 * INSTALL_REFERRER 广播: handed to GAAdvert
 */
public class EfunReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A new GAAdvert is made for each broadcast received.
		new GAAdvert().GAonReceive(context, intent);
	}
}
