package librarys.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * 功能描述 : 提示
 */
public class ToastUtils {

	public static void toast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void toast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
