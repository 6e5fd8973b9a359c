/*
 * Holds nine String values for a reply-detail request, set once by the constructor into same-named
 * private fields.
 */
package librarys.http.request;

public class CsReplyDetailRequest extends BaseRequest{

    private String tgppid;
    private String uid;

    private String gameCode;
    private String packageVersion;
    private String sign;
    private String timestamp;
    private String language;
    private String version;
    private String platform;


    /**
     * tgppid and uid lead here and platform is last, while the delete request puts tgppid after
     * gameCode, so reusing a call shape between the two misplaces values.
     */
    public CsReplyDetailRequest(String tgppid, String uid, String gameCode, String packageVersion, String sign, String timestamp, String language, String version, String platform) {
        this.tgppid = tgppid;
        this.uid = uid;
        this.gameCode = gameCode;
        this.packageVersion = packageVersion;
        this.sign = sign;
        this.timestamp = timestamp;
        this.language = language;
        this.version = version;
        this.platform = platform;
    }


}
