package librarys.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * 功能描述 : 时间格式转换
 */
public class TimeFormat {

	public static String long2Date(long time, String format) {
		return new SimpleDateFormat(format, Locale.US).format(new Date(time));
	}

	public static long string2Long(String time, String format) throws ParseException {
		return new SimpleDateFormat(format, Locale.US).parse(time).getTime();
	}

	/** The time written in one format, rewritten in another. */
	public static String string2Date(String time, String fromFormat, String toFormat) throws ParseException {
		return long2Date(string2Long(time, fromFormat), toFormat);
	}
}
