package com.talnora.app.support.utils;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class CommonUtil {

	/**
	 * The string resource named area + "_" + name (e.g. "en_efun_pf_platform"), else the one named
	 * name.
	 */
	public static String addPrefixStringByName(Context context, String name, String area) {
		int id = EfunResourceUtil.findStringIdByName(context, area + "_" + name);
		if (id == 0) {
			id = EfunResourceUtil.findStringIdByName(context, name);
		}
		return context.getString(id);
	}
}
