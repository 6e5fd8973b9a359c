/*
 * Parses a member-system JSON reply into a Member entity, which getData then hands back. setValues
 * casts its argument to an org.json JSONObject and always copies code and message. It fills the
 * remaining profile fields only when the reply has a "uid" key and its code equals "1000". Missing
 * keys take the optString, optInt and optLong defaults instead of throwing, and getData returns
 * null until setValues has run.
 */
package librarys.http.response;

import librarys.entity.member.Member;

import org.json.JSONObject;

/**
 * 
 * 功能描述 : 会员系统相关接口，返回的结果，解析类
 *
 */
public class MemberResponse extends BaseResponse<Member>{

	/**
	 * Holds the Member built by the most recent setValues call; each call replaces it with a new
	 * object.
	 */
	private Member response;
	
	@Override
	public Member getData() {
		return response;
	}
	
	@Override
	public void setValues(Object object) {
		// Any argument that is not a JSONObject throws ClassCastException here.
		JSONObject jsonObject  = (JSONObject)object;
		response = new Member();
		// optString gives an empty string, not null, when the key is absent.
		response.setCode(jsonObject.optString("code"));
		response.setMessage(jsonObject.optString("message"));
		if(jsonObject.has("uid"))
		{
			// Both checks must pass: {"code":"1000","uid":7} fills the profile, while
			// {"code":"1001","uid":7}, or a reply with no uid key, leaves only code and message
			// set.
			if(response.getCode().equals("1000"))
			{
				response.setAccessToken(jsonObject.optString("accessToken"));
				response.setAccountName(jsonObject.optString("accountName"));
				response.setAddress(jsonObject.optString("address"));
				response.setAreaDesc(jsonObject.optString("areaDesc"));
				response.setAuth_code(jsonObject.optString("auth_code"));
				response.setAuthed(jsonObject.optString("authed"));
				// Times are read as long and experience, level and gold values as int; optLong and
				// optInt return 0 for missing or non-numeric values.
				response.setCreatedTime(jsonObject.optLong("createdTime"));
				response.setCurrentExp(jsonObject.optInt("currentExp"));
				response.setEmail(jsonObject.optString("email"));
				response.setExpPercentage(jsonObject.optInt("expPercentage"));
				response.setGameCode(jsonObject.optString("gameCode"));
				response.setGoldValue(jsonObject.optInt("goldValue"));
				response.setGotGold(jsonObject.optInt("gotGold"));
				response.setIsSendGold(jsonObject.optString("isSendGold"));
				response.setIcon(jsonObject.optString("icon"));
				response.setIp(jsonObject.optString("ip"));
				response.setIsAccept(jsonObject.optString("isAccept"));
				response.setIsVip(jsonObject.optString("isVip"));
				response.setLevelupExp(jsonObject.optInt("levelupExp"));
				response.setLoginType(jsonObject.optString("loginType"));
				response.setMemberLevel(jsonObject.optInt("memberLevel"));
				response.setModifiedTime(jsonObject.optLong("modifiedTime"));
				response.setPassword(jsonObject.optString("password"));
				response.setPrivilege(jsonObject.optString("privilege"));
				response.setRango(jsonObject.optString("rango"));
				response.setRangoLevel(jsonObject.optString("rangoLevel"));
				response.setSex(jsonObject.optString("sex"));
				response.setSign(jsonObject.optString("sign"));
				response.setThirdId(jsonObject.optString("thirdId"));
				response.setTimestamp(jsonObject.optString("timestamp"));
				response.setUid(jsonObject.optLong("uid"));
				response.setUrlParamString(jsonObject.optString("urlParamString"));
				response.setUsername(jsonObject.optString("username"));
				response.setPhone(jsonObject.optString("phone"));
				response.setBindEmail(jsonObject.optString("bindEmail"));
				response.setIsAuthPhone(jsonObject.optString("isAuthPhone"));
				response.setNextGotGold(jsonObject.optString("nextGotGold"));
				response.setFrom(jsonObject.optString("from"));
				response.setApps(jsonObject.optString("apps"));
			}
		}
	}
}
