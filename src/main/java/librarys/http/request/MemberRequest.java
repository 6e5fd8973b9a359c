/*
 * Holds nine String values for a member request, each copied by the constructor into a same-named
 * private field.
 */
package librarys.http.request;

public class MemberRequest extends BaseRequest {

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
     * Order is uid, platform, sign, timestamp, gameCode, fromType, packageVersion, language,
     * version, shared with MemberDetailRequest; null is stored as-is.
     */
    public MemberRequest(String uid, String platform, String sign, String timestamp, String gameCode, String fromType, String packageVersion, String language, String version) {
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
