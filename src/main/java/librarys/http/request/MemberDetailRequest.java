/*
 * Holds nine String values for a member-detail request, set once by the constructor.
 */
package librarys.http.request;

public class MemberDetailRequest extends BaseRequest{

    private String uid;
    private String platform;
    private String sign;
    private String timestamp;
    private String gameCode;
    private String fromType;
    private String packageVersion;
    private String language;
    private String version;

    /**
     * Same fields and parameter order as MemberRequest, so an argument list built for one fits the
     * other unchanged; null values are stored as passed.
     */
    public MemberDetailRequest(String uid, String platform, String sign, String timestamp, String gameCode, String fromType, String packageVersion, String language, String version) {
        this.uid = uid;
        this.platform = platform;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.fromType = fromType;
        this.packageVersion = packageVersion;
        this.language = language;
        this.version = version;
    }
}
