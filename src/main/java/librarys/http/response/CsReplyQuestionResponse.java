package librarys.http.response;

/**
 * CS回复提问的结果: code 和 message
 */
public class CsReplyQuestionResponse extends CodeResponse {
}
