package librarys.http.web;

import android.net.Uri;

import org.apache.http.NameValuePair;

import java.io.Serializable;

import librarys.http.request.BaseRequest;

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
		for (NameValuePair pair : BaseRequest.fieldPairs(this, clazz)) {
			address.append(separator).append(pair.getName()).append('=').append(Uri.encode(pair.getValue()));
			separator = "&";
		}
		return address.toString();
	}
}
