package librarys.http.response;

/**
 * 删除提问的结果: code 和 message
 */
public class CsReplyDeleteResponse extends CodeResponse {
}
