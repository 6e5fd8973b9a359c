package librarys.http.response;

/**
 * 领取用户礼品的结果: code 和 message
 */
public class MemberGetGiftResponse extends CodeResponse {
}
