// Stand-in for Google Analytics: logs what it is given.
package librarys.utils;

import android.content.Context;
import android.util.Log;

public class Analytics {

	private static final String TAG = "Analytics";

	public static void startNewSession(Context context, String trackingId) {
		Log.i(TAG, "startNewSession " + trackingId);
	}

	public static void trackEvent(String category, String action, String label) {
		Log.i(TAG, "trackEvent " + category + " / " + action + " / " + label);
	}

	public static void stopSession() {
		Log.i(TAG, "stopSession");
	}
}
