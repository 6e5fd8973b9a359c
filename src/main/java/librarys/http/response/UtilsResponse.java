package librarys.http.response;

/**
 * 工具列表的结果: code 和 message
 */
public class UtilsResponse extends CodeResponse {
}
