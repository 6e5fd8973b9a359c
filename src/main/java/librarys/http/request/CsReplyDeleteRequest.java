/*
 * Holds ten String values for a reply-delete request, set once by the constructor into same-named
 * private fields and not changed by this class afterwards.
 */
package librarys.http.request;

public class CsReplyDeleteRequest extends BaseRequest {

    private String fromType;
    private String packageVersion;
    private String uid;
    private String platform;
    private String sign;
    private String timestamp;

    private String gameCode;
    private String tgppid;
    private String language;
    private String version;

    /**
     * Follows the reply-count parameter order with tgppid added after gameCode; null or empty
     * arguments are stored without checks.
     */
    public CsReplyDeleteRequest(String fromType, String packageVersion, String uid, String platform, String sign, String timestamp, String gameCode, String tgppid, String language, String version) {
        this.fromType = fromType;
        this.packageVersion = packageVersion;
        this.uid = uid;
        this.platform = platform;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.tgppid = tgppid;
        this.language = language;
        this.version = version;
    }
}
