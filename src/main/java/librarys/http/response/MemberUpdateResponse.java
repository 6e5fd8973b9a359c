package librarys.http.response;

/**
 * 更新用户资料的结果: code 和 message
 */
public class MemberUpdateResponse extends CodeResponse {
}
