package librarys.http.response;

/**
 * 领取用户奖励的结果: code 和 message
 */
public class MemberGetRewardResponse extends CodeResponse {
}
