// Stand-in for the maker's core library (com.talnora.core): resource ids and strings looked up by name.
package com.talnora.core.tools;

import android.content.Context;

public class EfunResourceUtil {

	public static int getResourcesIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int findViewIdByName(Context context, String name) {
		return getResourcesIdByName(context, "id", name);
	}

	public static int findLayoutIdByName(Context context, String name) {
		return getResourcesIdByName(context, "layout", name);
	}

	public static int findDrawableIdByName(Context context, String name) {
		return getResourcesIdByName(context, "drawable", name);
	}

	public static int findColorIdByName(Context context, String name) {
		return getResourcesIdByName(context, "color", name);
	}

	public static int findAnimIdByName(Context context, String name) {
		return getResourcesIdByName(context, "anim", name);
	}

	public static int findStringIdByName(Context context, String name) {
		return getResourcesIdByName(context, "string", name);
	}

	public static String findStringByName(Context context, String name) {
		return context.getString(findStringIdByName(context, name));
	}
}
