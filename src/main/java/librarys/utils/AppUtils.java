package librarys.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 
 * 功能描述 : 应用相关的工具
 */
public class AppUtils {

	/** Opens the download address in Google Play; without Google Play the given message is shown. */
	public static void download(Context context, String url, int messageId) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.setPackage("com.android.vending");
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.toast(context, messageId);
		}
	}
}
