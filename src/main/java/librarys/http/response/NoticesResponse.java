/*
 * Turns a notices JSON reply into a NoticesResult with code, message and six link fields, which
 * getData returns. Absent keys become empty strings through optString, and getData is null before
 * setValues runs.
 */
package librarys.http.response;

import librarys.entity.NoticesResult;

import org.json.JSONObject;

/**
 * 
 * 功能描述 : 用户公告的抓取
 */
public class NoticesResponse extends BaseResponse<NoticesResult>{

	private NoticesResult response;
	
	@Override
	public NoticesResult getData() {
		return response;
	}
	
	@Override
	public void setValues(Object object) {
		// Any argument that is not a JSONObject throws ClassCastException.
		JSONObject jsonObject  = (JSONObject)object;
		response = new NoticesResult();
		response.setCode(jsonObject.optString("code"));
		response.setMessage(jsonObject.optString("message"));
		response.setActivityUrl(jsonObject.optString("activityUrl"));
		response.setGameUrl(jsonObject.optString("gameUrl"));
		response.setPayUrl(jsonObject.optString("payUrl"));
		response.setSnsUrl(jsonObject.optString("snsUrl"));
		response.setConsultUrl(jsonObject.optString("consultUrl"));
		response.setServiceUrl(jsonObject.optString("serviceUrl"));
	}
}
