package librarys.http.web;

import android.net.Uri;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 
 * 功能描述 : 网页地址: host 之后拼接 field=value
 */
public abstract class BaseAddress implements Serializable {

	private String host;

	public void setHost(String host) {
		this.host = host;
	}

	/** The host followed by field=value pairs of each field that the given class declares. */
	public String buildAddress(Class<?> clazz) {
		StringBuilder address = new StringBuilder(host);
		String separator = "";
		for (Field field : clazz.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
				continue;
			}
			field.setAccessible(true);
			try {
				Object value = field.get(this);
				address.append(separator).append(field.getName()).append('=')
						.append(Uri.encode(value == null ? "" : value.toString()));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			separator = "&";
		}
		return address.toString();
	}
}
