package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.member.Member;

/**
 * 会员的个人资料 (MemberUpdateRequest 提交的字段)
 */
public class MemberDetailResponse extends ResultResponse<Member> {

    @Override
    protected Member read(JSONObject jsonObject) {
        Member member = new Member();
        member.setId(jsonObject.optString("id"));
        member.setSex(jsonObject.optString("sex"));
        member.setBirthday(jsonObject.optString("birthday"));
        member.setIdCard(jsonObject.optString("idCard"));
        member.setPhone(jsonObject.optString("phone"));
        member.setEmail(jsonObject.optString("email"));
        member.setAddress(jsonObject.optString("address"));
        member.setArea(jsonObject.optString("area"));
        member.setLine(jsonObject.optString("line"));
        member.setWechat(jsonObject.optString("wechat"));
        member.setProfession(jsonObject.optString("profession"));
        member.setFavoriteGames(jsonObject.optString("favoriteGames"));
        return member;
    }
}
