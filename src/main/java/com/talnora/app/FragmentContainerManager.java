package com.talnora.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.StackFragment;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.utils.Transfer;
import com.talnora.app.support.widget.gadget.web.NoticeWebView;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.HashMap;

import librarys.constant.FloatButton.IPlatDatabaseValues;
import librarys.entity.NoticesResult;
import librarys.entity.member.Member;
import librarys.http.RequestProxy;
import librarys.http.ResponseProxy;
import librarys.http.dao.Request;
import librarys.http.request.NoticesRequest;
import librarys.http.response.NoticesResponse;
import librarys.http.task.Commend;
import librarys.http.task.CommendCallBack;
import librarys.http.web.StoreAddress;
import librarys.support.callback.OnCheckNoticeListener;
import librarys.utils.Screen;
import librarys.utils.TrackingUtils;

import org.json.JSONException;

public class FragmentContainerManager extends FragmentActivity {

	private LinearLayout frameLayout;
	private LinearLayout noticeLayout;
	private ImageView crossImageView;
	private FrameLayout container;
	private FragmentManager manager;
	private NoticeWebView webView;
	private FrameLayout noticeContainer;
	protected boolean DISABLE_SSL_CHECK_FOR_TESTING = false;
	private HashMap<String, Object> map;
	private String from;
	private boolean isCanOnBack = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The image loader is a process-wide singleton, and this configuration is applied each
		// time the activity is created; the disk cache is capped at 50 * 1024 * 1024 bytes and
		// newest requests run first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPriority(Thread.MIN_PRIORITY + 2)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024) // 50 Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs() // Remove
																					// for
																					// release
																					// app
				.build();

		ImageLoader.getInstance().init(config);

		setContentView(EfunResourceUtil.findLayoutIdByName(this, "efun_pf_fragment_container"));
		frameLayout = (LinearLayout) findViewById(EfunResourceUtil.findViewIdByName(this, "rootLayout"));
		noticeLayout = (LinearLayout) findViewById(EfunResourceUtil.findViewIdByName(this, "rootLayout_notice"));

		Drawable crossDrawable = getResources().getDrawable(EfunResourceUtil.findDrawableIdByName(this, "efun_pf_close"));

		crossImageView = new ImageView(this);
		crossImageView.setImageDrawable(crossDrawable);
		crossImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// All icon-relative spacing derives from this width; for a 40 px icon the container margin
		// is 20 px and the back label padding is 10 px.
		int crossWidth = crossImageView.getDrawable().getIntrinsicWidth();

		RelativeLayout rootLayout = new RelativeLayout(this);
		container = new FrameLayout(this);
		// This id must match the one used in the replace calls below and in addFragment, which
		// look the container up by the same resource name.
		container.setId(EfunResourceUtil.findViewIdByName(this, "child_fragment"));

		int[] screen = Screen.getAvailableScreen(this);

		// Both the main panel and the notice panel are sized to the available screen size returned
		// by Screen, and centred within their parent layouts.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screen[0], screen[1]);
		params.gravity = Gravity.CENTER;
		frameLayout.addView(rootLayout, params);

		RelativeLayout.LayoutParams paramsLandspace = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Insetting the fragment container by half the close icon's width leaves room for the
		// icon, which is aligned to the top-right corner and drawn over the container's edge.
		paramsLandspace.setMargins(crossWidth / 2, crossWidth / 2, crossWidth / 2, crossWidth / 2);
		rootLayout.addView(container, paramsLandspace);

		paramsLandspace = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsLandspace.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rootLayout.addView(crossImageView, paramsLandspace);

		LinearLayout noticeReLayout = new LinearLayout(this);
		noticeReLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(screen[0], screen[1]);
		params1.gravity = Gravity.CENTER;
		noticeLayout.addView(noticeReLayout, params1);

		LinearLayout titleLayout = new LinearLayout(this);
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setBackgroundResource(EfunResourceUtil.findColorIdByName(this, "efun_pf_blue_dark"));
		LinearLayout.LayoutParams noticeTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		noticeReLayout.addView(titleLayout, noticeTitleParams);
		TextView backTV = new TextView(this);
		backTV.setText(EfunResourceUtil.findStringIdByName(this, "efun_pf_notice_close"));
		backTV.setPadding(crossWidth / 4, crossWidth / 4, crossWidth / 4, crossWidth / 4);
		backTV.setGravity(Gravity.CENTER_VERTICAL);
		titleLayout.addView(backTV);

		webView = new NoticeWebView(this);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		noticeReLayout.addView(webView, params2);

		backTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				frameLayout.setVisibility(View.VISIBLE);
				noticeLayout.setVisibility(View.GONE);
				// This key must be built exactly as the one compared in onCreate (timestamp, then
				// server code, then role id), or the notice would show again on every open.
				String loginStatue = new StringBuilder().append((String) map.get("timestamp"))
						.append(((StoreAddress) map.get("KEY_BEAN_PAY")).getServerCode())
						.append(((StoreAddress) map.get("KEY_BEAN_PAY")).getRoleId()).toString();
				EfunDatabase.saveSimpleInfo(FragmentContainerManager.this, IPlatDatabaseValues.PLATFORM_FILE, IPlatDatabaseValues.GAME_LOGIN_STATUE, loginStatue);
			}
		});

		TrackingUtils.init(this);

		Bundle bundle = null;
		if (getIntent() != null) {
			bundle = getIntent().getExtras();
		}
		StackFragment stack = new StackFragment();
		if (bundle != null) {
			stack.setArguments(bundle);
			// When there are no extras, map stays null; later code such as the back label handler,
			// the JS parameter builders and getMap expects it to be present.
			map = (HashMap<String, Object>) bundle.getSerializable("KEY_COLLECTION");
		}

		manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		// The StackFragment is registered under the tag "stack"; getCurrentStackFragment,
		// addFragment, isVisible and onActivityResult all look it up by that tag.
		ft.replace(EfunResourceUtil.findViewIdByName(this, "child_fragment"), stack, "stack");
		ft.commit();
		if (map != null) {
			// from is read only from map; the notice listener calls from.equals, so it must be set
			// whenever a notice result is delivered.
			from = (String) map.get("KEY_TO_FRAGMENT");
		}
		OnCheckNoticeListener checkNoticeListener = new OnCheckNoticeListener() {
			public void obeyed(NoticesResult result) {

				// Each entry tag shows only its own notice URL; if the tag is unknown or its URL
				// is empty, the method returns and the main panel stays visible.
				if (from.equals("summary") && !EfunStringUtil.isEmpty(result.getConsultUrl())) {
					webView.loadUrl(result.getConsultUrl());
				} else if (from.equals("game") && !EfunStringUtil.isEmpty(result.getGameUrl())) {
					webView.loadUrl(result.getGameUrl());
				} else if (from.equals("cs") && !EfunStringUtil.isEmpty(result.getServiceUrl())) {
					webView.loadUrl(result.getServiceUrl());
				} else if (from.equals("pay") && !EfunStringUtil.isEmpty(result.getPayUrl())) {
					webView.loadUrl(result.getPayUrl());
				} else if (from.equals("u_info") && !EfunStringUtil.isEmpty(result.getSnsUrl())) {
					webView.loadUrl(result.getSnsUrl());
				} else {
					return;
				}
				noticeLayout.setVisibility(View.VISIBLE);
				frameLayout.setVisibility(View.GONE);
			}
		};
		HashMap<String, Object> noticeMap = new HashMap<String, Object>();
		if (map != null) {
			noticeMap.put("gameCode", ((StoreAddress) map.get("KEY_BEAN_PAY")).getGameCode());
			noticeMap.put("language", map.get("KEY_STRING_LANGUAGE"));
			noticeMap.put("roleId", ((StoreAddress) map.get("KEY_BEAN_PAY")).getRoleId());
			noticeMap.put("appKey", map.get("appKey"));
			noticeMap.put("uid", map.get("uid"));
			noticeMap.put("timestamp", map.get("timestamp"));
			noticeMap.put("sign", map.get("sign"));
			noticeMap.put("platformType", map.get("platformType"));
			noticeMap.put("listener", checkNoticeListener);

			String oldStatue = EfunDatabase.getSimpleString(FragmentContainerManager.this, IPlatDatabaseValues.PLATFORM_FILE, IPlatDatabaseValues.GAME_LOGIN_STATUE);
			String loginStatue = new StringBuilder().append((String) map.get("timestamp")).append(((StoreAddress) map.get("KEY_BEAN_PAY")).getServerCode())
					.append(((StoreAddress) map.get("KEY_BEAN_PAY")).getRoleId()).toString();

			// The notice page is set up only when this timestamp+server+role key differs from the
			// one saved by the notice close button, so each login shows the notice at most once
			// until it is dismissed.
			if (!loginStatue.equals(oldStatue)) {
				webViewSetting();
				checkNotices(this, noticeMap);
			}
		}
		Log.e("efun", "position:" + getResources().getDimension(EfunResourceUtil.getResourcesIdByName(this, "dimen", "e_index")));
	}

	public StackFragment getCurrentStackFragment() {
		return (StackFragment) manager.findFragmentByTag("stack");
	}

	/**
	 * Pages are replaced inside the StackFragment's child manager and pushed on its back stack
	 * with a null name, so each call adds one back step.
	 */
	public void addFragment(Fragment fragment, String tag) {
		FragmentManager fm = (((StackFragment) manager.findFragmentByTag("stack")).getChildFragmentManager());
		FragmentTransaction ft = fm.beginTransaction();

		ft.setCustomAnimations(EfunResourceUtil.findAnimIdByName(FragmentContainerManager.this, "efun_pf_fragment_enter_go"),
				EfunResourceUtil.findAnimIdByName(FragmentContainerManager.this, "efun_pf_fragment_exit_go"),
				EfunResourceUtil.findAnimIdByName(FragmentContainerManager.this, "efun_pf_fragment_enter_back"),
				EfunResourceUtil.findAnimIdByName(FragmentContainerManager.this, "efun_pf_fragment_exit_back"));
		ft.replace(EfunResourceUtil.findViewIdByName(this, "child_fragment"), fragment, tag);
		ft.addToBackStack(null);
		ft.commit();
		Transfer.replaceFragment(this);
	}

	/**
	 * Returns true when a fragment with this tag exists but is not visible, meaning another page
	 * has been placed on top of it; it returns false when no such fragment exists.
	 */
	private boolean isVisible(String tag) {
		if (((StackFragment) manager.findFragmentByTag("stack")).getChildFragmentManager().findFragmentByTag(tag) != null) {
			return !((StackFragment) manager.findFragmentByTag("stack")).getChildFragmentManager().findFragmentByTag(tag).isVisible();
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// 若summary、game、cs、pay、u_info中有被覆盖的页面则回退，否则finish掉activity
		if (isCanOnBack) {

			// While isCanOnBack is false, the back key does nothing at all.
			if (isVisible("summary") || isVisible("game") || isVisible("cs") || isVisible("pay")
					|| isVisible("u_info")) {
				getCurrentStackFragment().goBack();
			} else {
				finish();
			}
		}
	}

	public boolean isCanOnBack() {
		return isCanOnBack;
	}

	public void setCanOnBack(boolean isCanOnBack) {
		this.isCanOnBack = isCanOnBack;
	}

	public HashMap<String, Object> getMap() {
		return map;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for request codes 711, 712 and 713 are forwarded to the child fragment tagged
		// "cs_ask", which must exist in the stack at that point.
		if (requestCode == Request.REQ_PIC_ASK_FROM_PHONE || requestCode == Request.REQ_PIC_ASK_CUT || requestCode == Request.REQ_PIC_ASK_FROM_THUMB) {
			((StackFragment) manager.findFragmentByTag("stack")).getChildFragmentManager().findFragmentByTag("cs_ask").onActivityResult(requestCode,
					resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		TrackingUtils.destory();
		super.onDestroy();
	}

	private void checkNotices(Context context, HashMap<String, Object> map) {

		String gameCode = (String) map.get("gameCode");
		String language = (String) map.get("language");
		String roleid = (String) map.get("roleId");
		String appPlatform = (String) map.get("platformType");
		String appKey = (String) map.get("appKey");
		// The activity code is the game code followed by "Platform", and the signature is the MD5
		// of appKey + fresh timestamp + game code + activity code, in that order.
		String activityCode = gameCode + "Platform";
		// The request timestamp is the current time in milliseconds, separate from the login
		// timestamp carried inside data.
		String timestamp = String.valueOf(System.currentTimeMillis());
		String uniqueCode = EfunLocalUtil.getLocalMacAddress(context);
		String versions = EfunLocalUtil.getVersionName(context);
		String packageName = context.getApplicationContext().getPackageName();
		String packageVersion = PlatformConfig.Version.PACKAGE_VERSION;
		String activityType = "notice";
		HashMap<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("userid", (String) map.get("uid"));
		dataMap.put("timestamp", (String) map.get("timestamp"));
		dataMap.put("sign", (String) map.get("sign"));
		String data = "";
		// If JSON conversion fails, data stays an empty string and the request is still sent.
		try {
			data = EfunJSONUtil.map2jsonString(dataMap);
		} catch (JSONException e) {
		}
		final OnCheckNoticeListener onCheckListener = (OnCheckNoticeListener) map.get("listener");

		StringBuilder signFormat = new StringBuilder();
		signFormat.append(appKey).append(timestamp).append(gameCode).append(activityCode);

		String signature = EfunStringUtil.toMd5(signFormat.toString(), false);
		RequestProxy proxy = new RequestProxy(context);

		NoticesRequest request = new NoticesRequest(gameCode, timestamp, language, activityCode, uniqueCode, roleid, versions, packageName, appPlatform, signature,
				activityType, packageVersion, data);

		request.setReqType(Request.REQ_PLATFORM_NOTICE);
		proxy.setRequestBean(request);
		proxy.execute(new CommendCallBack() {
			@Override
			public void cmdCallBack(Commend command) {
				ResponseProxy response = command.getResponse();
				if (response != null) {
					NoticesResponse noticeResponse = (NoticesResponse) response.getBaseResponseBean();
					NoticesResult notices = noticeResponse.getData();
					if (notices != null) {
						// Only a result code of "1000" reaches the listener; a missing response,
						// missing data or any other code is ignored without any callback.
						if (notices.getCode().equals("1000")) {
							onCheckListener.obeyed(notices);
							return;
						}
					}
				}
				return;
			}
		});
	}

	/**
	 * Three JSON strings (platform, game and device info) are sent to the page together; if any
	 * one fails to serialise, nothing is sent.
	 */
	private void setJSDAndroid(HashMap<String, Object> map) {

		HashMap<String, String> mMap = null;
		try {
			String pParams = EfunJSONUtil.map2jsonString(jsUserAndPlatformParams(map));
			String gParams = EfunJSONUtil.map2jsonString(jsGameParams(map));
			String dParams = EfunJSONUtil.map2jsonString(jsUserAndDeviceParams());

			mMap = new HashMap<String, String>();

			mMap.put("platformInfo", pParams);
			mMap.put("gameInfo", gParams);
			mMap.put("deviceInfo", dParams);

			EfunLogUtil.logI("efun", "deviceInfo：" + dParams);
			// mMap has just been created here, so this check never returns.
			if (mMap == null) {
				return;
			}
		} catch (JSONException e) {
			EfunLogUtil.logE("js调原生设置时出现异常:" + e.getMessage());
			return;
		}

		webView.send2JS(mMap);
	}

	private HashMap<String, String> jsUserAndPlatformParams(HashMap<String, Object> map) {

		HashMap<String, String> mMap = new HashMap<String, String>();

		// The user id, sign and timestamp sent to the page come from the Member bean, while
		// jsGameParams takes the same fields from the top-level map entries.
		mMap.put("userid", ((Member) map.get("KEY_BEAN_MEMBER")).getUid());
		mMap.put("sign", ((Member) map.get("KEY_BEAN_MEMBER")).getSign());
		mMap.put("timestamp", ((Member) map.get("KEY_BEAN_MEMBER")).getTimestamp());
		mMap.put("language", (String) map.get("KEY_STRING_LANGUAGE"));
		mMap.put("version", "android");
		mMap.put("platform", CommonUtil.addPrefixStringByName(this, "efun_pf_platform", (String) map.get("area")));
		mMap.put("packageVersion", PlatformConfig.Version.PACKAGE_VERSION);
		mMap.put("fromType", "app");

		return mMap;
	}

	private HashMap<String, String> jsUserAndDeviceParams() {

		HashMap<String, String> mMap = new HashMap<String, String>();

		mMap.put("deviceType", Build.MODEL);
		mMap.put("systemVersion", EfunLocalUtil.getOsVersion());
		mMap.put("mac", EfunLocalUtil.getLocalMacAddress(this));
		mMap.put("imei", EfunLocalUtil.getLocalImeiAddress(this));
		mMap.put("ip", EfunLocalUtil.getLocalIpAddress(this));

		return mMap;
	}

	private HashMap<String, String> jsGameParams(HashMap<String, Object> map) {

		HashMap<String, String> mMap = new HashMap<String, String>();

		mMap.put("userid", (String) map.get("uid"));
		mMap.put("gameCode", ((StoreAddress) map.get("KEY_BEAN_PAY")).getGameCode());
		mMap.put("serverCode", ((StoreAddress) map.get("KEY_BEAN_PAY")).getServerCode());
		mMap.put("roleId", ((StoreAddress) map.get("KEY_BEAN_PAY")).getRoleId());
		mMap.put("roleLevel", ((StoreAddress) map.get("KEY_BEAN_PAY")).getEfunLevel());
		mMap.put("sign", (String) map.get("sign"));
		mMap.put("timestamp", (String) map.get("timestamp"));
		mMap.put("loginType", (String) map.get("loginType"));
		mMap.put("channel", ((StoreAddress) map.get("KEY_BEAN_PAY")).getPayFrom());

		return mMap;
	}

	/**
	 * This setup runs only from onCreate when the notice key changed, so the WebView has no client
	 * or JS parameters otherwise.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void webViewSetting() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true); // 设置可以支持缩放
		settings.setDomStorageEnabled(true);
		settings.setDefaultFontSize(20);
		settings.setLoadsImagesAutomatically(true);
		webView.requestFocusFromTouch();
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Log.d("efun", "errorCode:" + errorCode);
				Log.d("efun", "failingUrl:" + failingUrl);
			};

			// Any certificate error cancels the load, and the page is not shown.
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 证书校验失败时不继续加载
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
				return super.shouldOverrideKeyEvent(view, event);
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			};

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			};

			// Every navigation is loaded inside this same WebView instead of being handed to
			// another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d("efun", "weburl:" + url);
				view.loadUrl(url);
				return true;
			};
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});

		setJSDAndroid(map);

	}

}
