package librarys.utils;

import android.content.Context;

import java.util.HashMap;

/**
 * 
 * 功能描述 : 保存平台下发的Url
 */
public class SaveInstance {

	private static final SaveInstance instance = new SaveInstance();

	private HashMap<String, String> platUrlMaps;

	public static SaveInstance get() {
		return instance;
	}

	public void setPlatUrlMaps(HashMap<String, String> platUrlMaps) {
		this.platUrlMaps = platUrlMaps;
	}

	/** The saved URL of the key; a missing one falls back to the default that UrlUtils.initUrl was given. */
	public String getPlatUrlByKey(Context context, String key) {
		return UrlUtils.checkUrl(context, key, platUrlMaps == null ? null : platUrlMaps.get(key));
	}
}
