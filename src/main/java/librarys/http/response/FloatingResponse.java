package librarys.http.response;

/**
 * 浮动控制的结果: code 和 message
 */
public class FloatingResponse extends CodeResponse {
}
