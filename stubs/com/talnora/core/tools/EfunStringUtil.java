// Stand-in for the maker's core library (com.talnora.core): string checks and MD5.
package com.talnora.core.tools;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class EfunStringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 32 hex digits of the text's MD5, in upper case when asked. */
	public static String toMd5(String text, boolean upperCase) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			String md5 = String.format("%032x", new BigInteger(1, digest));
			return upperCase ? md5.toUpperCase(Locale.US) : md5;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean email(String str) {
		return str.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
