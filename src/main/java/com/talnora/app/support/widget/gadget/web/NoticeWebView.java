package com.talnora.app.support.widget.gadget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;

/**
 * 公告页: a WebView whose page reads the platform, game and device info through the JS object
 * "efunAndroid", e.g. efunAndroid.getInfo("gameInfo").
 */
public class NoticeWebView extends WebView {

	public NoticeWebView(Context context) {
		super(context);
	}

	public NoticeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint({ "JavascriptInterface", "AddJavascriptInterface" })
	public void send2JS(final HashMap<String, String> params) {
		// The map is held, not copied. The object reaches the page from its next load on, so call
		// this before loadUrl.
		addJavascriptInterface(new Object() {
			// Without this annotation the method is not exposed to the page from API 17 on.
			@JavascriptInterface
			public String getInfo(String key) {
				// An unknown key gives the page null.
				return params.get(key);
			}
		}, "efunAndroid");
	}
}
