/*
 * Resolves a caller-supplied map of URL keys and default URLs into URLs delivered at run time.
 * initUrl keeps the map for later fallback and splits it into parallel key and default arrays. It
 * then builds CDN and server addresses for a version file and a domain file from decoded resource
 * names, and asks EfunDynamicUrl to load them. The callback resolves each key, stores the
 * resulting map in SaveInstance and then notifies the listener. checkUrl falls back to the map's
 * default when a live URL is empty.
 */
package librarys.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import librarys.security.DESCoder;
import librarys.support.callback.OnCompleteListener;

/**
 * 
 * 功能描述 : 传递过来的Url进行处理，避免了 传递的 str Url 或者 int url 不统一
 * 
 * 
 */
public class UrlUtils {

	/**
	 * Parallel arrays: urlKeys[i] pairs with defaultValues[i], because both are filled in one pass
	 * over the same entry set.
	 */
	private static String[] urlKeys, defaultValues;

	/**
	 * Read only by checkUrl; it stays null until initUrl runs.
	 */
	private static HashMap<String, String> maps;

	/**
	 * 
	 * <p>
	 * 描述 : 初始化Url
	 * </p>
	 * 
	 * @param context
	 *            上下文
	 * @param path_cdn
	 *            cdn的根路径
	 * @param path_server
	 *            服务器的根路径
	 * @param path_platform_type
	 *            平台类型路径
	 * @param gameCode
	 *            : 当前游戏的gameCode
	 * @param urlMap
	 *            : 需要加载的url集合
	 * @param onCompleteListener
	 *            : Url加载完成的回调
	 * 
	 */
	public static void initUrl(final Context context, String path_cdn, String path_server, String path_platform_type,
			String gameCode, HashMap<String, String> urlMap, final OnCompleteListener onCompleteListener) {

		maps = urlMap;

		ArrayList<String> urlArrays = new ArrayList<String>(), valueArrays = new ArrayList<String>();
		for (Map.Entry<String, String> entry : urlMap.entrySet()) {
			urlArrays.add(entry.getKey());
			valueArrays.add(entry.getValue());
		}

		urlKeys = new String[urlArrays.size()];
		defaultValues = new String[valueArrays.size()];

		urlKeys = urlArrays.toArray(urlKeys);
		defaultValues = valueArrays.toArray(defaultValues);

		// 资源中的文件名是编码后的，需要先解码
		String verText = DESCoder.deCode(context, EfunResourceUtil.findStringByName(context, "epd_sdk_version_code_txt"));
		String domainText = DESCoder.deCode(context, EfunResourceUtil.findStringByName(context, "epd_sdk_domain_inventory_txt"));

		// path_cdn "cdn/", type "android", gameCode "abc" and decoded name "v.txt" give
		// "cdn/android/abc/v.txt"; no separator is added after the root path.
		String oldPath = path_platform_type + "/" + gameCode + "/";
		
		String versionFileUrl_cdn = path_cdn + oldPath + verText;
		String versionFileUrl_server = path_server + oldPath + verText;
		String contentFileUrl_cdn = path_cdn + oldPath + domainText;
		String contentFileUrl_server = path_server + oldPath + domainText;

		Log.i("efun", "versionFileUrl_cdn:" + versionFileUrl_cdn);
		Log.i("efun", "versionFileUrl_server:" + versionFileUrl_server);
		Log.i("efun", "contentFileUrl_cdn:" + contentFileUrl_cdn);
		Log.i("efun", "contentFileUrl_server:" + contentFileUrl_server);

		EfunDynamicUrl.initPlatformDynamicUrl(context, versionFileUrl_cdn, versionFileUrl_server, contentFileUrl_cdn,
				contentFileUrl_server, new EfunCommandCallBack() {

					@Override
					public void cmdCallBack(EfunCommand arg0) {

						// The loop below pairs urls[i] with urlKeys[i], so it relies on this
						// result following urlKeys order with at least as many entries.
						String[] urls = EfunDynamicUrl.getPlatformDynamicUrls(context, urlKeys, defaultValues);

						HashMap<String, String> urlMaps = new HashMap<String, String>();
						for (int i = 0; i < defaultValues.length; i++) {
							EfunLogUtil.logI("UrlKey:" + urlKeys[i] + "== UrlValue:" + urls[i] + "== UrlValue:"
									+ defaultValues[i]);
							urlMaps.put(urlKeys[i], urls[i]);
						}

						// 保存下发的Url
						SaveInstance.get().setPlatUrlMaps(urlMaps);

						// The listener is optional; the map is saved before the listener is
						// called, so the listener can already read it.
						if (onCompleteListener != null) {
							onCompleteListener.obeyed();
						}
					}
				});
	}

	/**
	 * 
	 * <p>
	 * 描述 : 对实时返回的Url进行检查,防止出错；Url为空时使用初始化时的默认值
	 * </p>
	 */
	public static String checkUrl(Context context, String attentionKey, String value) {
		// An empty key throws NullPointerException; checkUrl(ctx, "login", "") returns the default
		// stored under "login".
		if (TextUtils.isEmpty(attentionKey)) { // 没有Key的话，程序报错
			throw new NullPointerException("UrlUtils:checkUrl 的 key 是null");
		} else if (TextUtils.isEmpty(value)) {
			// Before initUrl, maps is null and the empty value is returned; a key missing from the
			// map yields null.
			return maps != null ? maps.get(attentionKey):value;
		} else {
			return value;
		}
	}
}
