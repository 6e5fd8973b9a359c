package librarys.security;

import android.content.Context;

/**
 * 
 * 功能描述 : 资源中的文字在这里解码; 本工程的资源保存的就是明文, 所以原样返回
 */
public class DESCoder {

	/** The text of the string resource, unchanged. */
	public static String deCode(Context context, int resId) {
		return context.getString(resId);
	}

	/** The given text, unchanged. */
	public static String deCode(Context context, String text) {
		return text;
	}
}
