package com.talnora.app.support.module.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talnora.app.support.fragment.BaseFragment;
import com.talnora.app.support.utils.Transfer;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * 网页: the title KEY_STRING_TITLE over a WebView showing KEY_STRING_URL.
 */
public class SimpleWebFragment extends BaseFragment {

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_web");
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void create(View view, Bundle bundle) {
		((TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "title_text")))
				.setText(bundle.getString("KEY_STRING_TITLE"));
		// Back hides the keyboard and returns one page.
		view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "back")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Transfer.finishFragment(getActivity());
			}
		});
		WebView webView = (WebView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "webview"));
		// Script and DOM storage are both on for pages that rely on them.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// links open in this page, not in a browser
		webView.setWebViewClient(new WebViewClient());
		// The client is set before the load, so the first link already stays in the WebView.
		webView.loadUrl(bundle.getString("KEY_STRING_URL"));
	}
}
