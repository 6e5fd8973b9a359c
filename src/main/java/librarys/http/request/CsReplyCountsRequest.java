/*
 * Holds nine String values for a reply-count request, assigned once by the constructor to
 * same-named private fields; no setters are declared, so values stay as passed.
 */
package librarys.http.request;

public class CsReplyCountsRequest extends BaseRequest{

    private String fromType;
    private String packageVersion;
    private String uid;
    private String platform;
    private String sign;
    private String timestamp;

    private String gameCode;
    private String language;
    private String version;


    /**
     * fromType and packageVersion come first and gameCode follows timestamp; since every parameter
     * is a String, a mismatched order compiles unnoticed.
     */
    public CsReplyCountsRequest(String fromType, String packageVersion, String uid, String platform, String sign, String timestamp, String gameCode, String language, String version) {
        this.fromType = fromType;
        this.packageVersion = packageVersion;
        this.uid = uid;
        this.platform = platform;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.language = language;
        this.version = version;
    }
}
