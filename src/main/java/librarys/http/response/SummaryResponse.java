package librarys.http.response;

/**
 * 概述的结果: code 和 message
 */
public class SummaryResponse extends CodeResponse {
}
