package librarys.http.response;

/**
 * 在线提问的结果: code 和 message
 */
public class CsAskResponse extends CodeResponse {
}
