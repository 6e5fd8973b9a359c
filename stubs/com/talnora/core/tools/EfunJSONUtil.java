// Stand-in for the maker's core library (com.talnora.core): a map as JSON text.
package com.talnora.core.tools;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class EfunJSONUtil {

	public static String map2jsonString(Map<String, String> map) throws JSONException {
		JSONObject json = new JSONObject();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			json.put(entry.getKey(), entry.getValue());
		}
		return json.toString();
	}
}
