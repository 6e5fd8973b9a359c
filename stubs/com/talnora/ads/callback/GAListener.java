// Stand-in for the maker's ads library (com.talnora.ads): the Google Analytics install-referrer listener.
package com.talnora.ads.callback;

import android.content.Context;
import android.content.Intent;

public interface GAListener {

	void GAonReceive(Context context, Intent intent);
}
