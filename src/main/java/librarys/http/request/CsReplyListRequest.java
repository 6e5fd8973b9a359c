/*
 * Holds a reply-list request as nine Strings plus two int bounds, start and end, all assigned once
 * by the constructor.
 */
package librarys.http.request;

public class CsReplyListRequest extends BaseRequest {

    private String fromType;
    private String version;
    private String packageVersion;
    /**
     * start and end are primitive ints, so unlike the String fields they are never null; they are
     * copied without range checks, so start 0 and end 9 are kept exactly as given.
     */
    private int start;
    private int end;

    private String uid;
    private String platform;
    private String sign;
    private String timestamp;

    private String gameCode;
    private String language;


    public CsReplyListRequest(String fromType, String version, String packageVersion, int start, int end, String uid, String platform, String sign, String timestamp, String gameCode, String language) {
        this.fromType = fromType;
        this.version = version;
        this.packageVersion = packageVersion;
        this.start = start;
        this.end = end;
        this.uid = uid;
        this.platform = platform;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.language = language;

    }
}
