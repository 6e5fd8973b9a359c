// Stand-in for the maker's core library (com.talnora.core): form POST over HttpURLConnection.
package com.talnora.core.http;

import android.net.Uri;

import com.talnora.core.tools.EfunLogUtil;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class EfunHttpUtil {

	/** Posts the pairs as a form; answers the body, or null when nothing came. */
	public static String efunExecutePostRequest(String url, List<NameValuePair> params) {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : params) {
			form.append(form.length() == 0 ? "" : "&").append(Uri.encode(pair.getName())).append('=')
					.append(Uri.encode(pair.getValue()));
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
			return body.size() == 0 ? null : body.toString("UTF-8");
		} catch (Exception e) {
			EfunLogUtil.logE("post " + url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
