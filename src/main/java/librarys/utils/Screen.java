package librarys.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 
 * 功能描述 : 屏幕信息
 */
public class Screen {

	/** Width and height in pixels that the app's window may use. */
	public static int[] getAvailableScreen(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	/** A text size in sp for the given level: larger on tablets, one step of 2sp per level. */
	public static float countTextSize(Context context, int level) {
		return (isTablet(context) ? 14 : 10) + level * 2;
	}

	public static boolean isPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/** A tablet is at least 600dp wide on its shortest side. */
	public static boolean isTablet(Context context) {
		return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}
}
