// Stand-in for the maker's ads library (com.talnora.ads): the server-to-server ads listener.
package com.talnora.ads.callback;

import android.content.Context;
import android.content.Intent;

public interface S2SListener {

	/** on every start */
	void s2sRunEvery(Context context, Intent intent, int gameServiceCount);

	/** on the first start only */
	void onlyOnceForADS(Context context, Intent intent, int gameServiceCount);

	/** on the first start only */
	void s2sResultRunOnlyOne(Context context);

	void s2sonDestroy(Context context);

	void s2sonStopServic(Context context, Intent intent);
}
