// Stand-in for the maker's core library (com.talnora.core): URLs handed out at run time. The platform's version
// and URL files are fetched from the CDN root, else the server root, and kept; each key is answered with the
// fetched URL or the default given for it.
package com.talnora.core.url;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

public class EfunDynamicUrl {

	public static final String FILE = "efun_dynamic_url";

	public static void initPlatformDynamicUrl(final Context context, final String versionCdn, final String versionServer,
			final String urlsCdn, final String urlsServer, EfunCommandCallBack callBack) {
		run(new EfunCommand() {
			@Override
			public void execute() {
				keep(context, "platformVersion", fetch(versionCdn, versionServer));
				keep(context, "platformUrls", fetch(urlsCdn, urlsServer));
			}
		}, callBack);
	}

	/** Each key's fetched URL, or its default when none was fetched. */
	public static String[] getPlatformDynamicUrls(Context context, String[] keys, String[] defaults) {
		String[] urls = defaults.clone();
		String text = EfunDatabase.getSimpleString(context, FILE, "platformUrls");
		if (!EfunStringUtil.isEmpty(text)) {
			try {
				JSONObject json = new JSONObject(text);
				for (int i = 0; i < keys.length; i++) {
					urls[i] = json.optString(keys[i], defaults[i]);
				}
			} catch (JSONException e) {
				EfunLogUtil.logE("URL file is not JSON: " + text);
			}
		}
		return urls;
	}

	public static void initDynamicUrl(Context context, String gameCode, String preferredUrl, String spareUrl,
			EfunCommandCallBack callBack) {
		run(new EfunDynamicUrlCmd(context, preferredUrl, spareUrl), callBack);
	}

	/** The kept game URLs, or null before initDynamicUrl has run. */
	public static UrlBean getUrlBean(Context context) {
		String preferred = EfunDatabase.getSimpleString(context, FILE, "efunGamePreferredUrl");
		return EfunStringUtil.isEmpty(preferred) ? null
				: new UrlBean(preferred, EfunDatabase.getSimpleString(context, FILE, "efunGameSpareUrl"));
	}

	private static void keep(Context context, String key, String text) {
		if (text != null) {
			EfunDatabase.saveSimpleInfo(context, FILE, key, text.trim());
		}
	}

	private static String fetch(String cdnUrl, String serverUrl) {
		String text = fetch(cdnUrl);
		return text != null ? text : fetch(serverUrl);
	}

	private static String fetch(String url) {
		try {
			URLConnection conn = new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
			String text = scanner.hasNext() ? scanner.next() : null;
			scanner.close();
			return text;
		} catch (IOException e) {
			EfunLogUtil.logW("fetch " + url + " failed: " + e);
			return null;
		}
	}

	/** Runs the command off the main thread, then calls back on the main thread whatever came of it. */
	private static void run(final EfunCommand command, final EfunCommandCallBack callBack) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					command.execute();
				} catch (Exception e) {
					EfunLogUtil.logE("command failed: " + e);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (callBack != null) {
							callBack.cmdCallBack(command);
						}
					}
				});
			}
		}).start();
	}
}
