package com.talnora.app.support.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.talnora.app.FragmentContainerManager;

/**
 * 页面切换
 */
public class Transfer {

	/** Back one page. */
	public static void finishFragment(Activity activity) {
		// The keyboard goes first, so the page returned to does not open with it still up.
		replaceFragment(activity);
		((FragmentContainerManager) activity).getCurrentStackFragment().goBack();
	}

	/** A page is changing: the keyboard of the page that is left goes away. */
	public static void replaceFragment(Activity activity) {
		InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The decor view's token covers whichever view in the window has the keyboard.
		manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}
}
