package librarys.utils;

/**
 * 
 * 功能描述 : 文字工具
 */
public class TextToolUtils {

	/** True when the text's length lies between min and max, both included. */
	public static boolean isStringLimited(String text, int min, int max) {
		return text.length() >= min && text.length() <= max;
	}
}
