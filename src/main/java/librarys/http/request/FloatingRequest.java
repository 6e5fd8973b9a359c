/*
 * Holds thirteen String values for a floating request, set once by the constructor. Its field
 * names differ from most sibling requests: userId instead of uid, versionCode alongside
 * packageVersion, and no platform or version field.
 */
package librarys.http.request;

public class FloatingRequest extends BaseRequest{

    private String gameCode;
    private String flag;
    private String versionCode;
    private String plateFormOnline;
    private String payFrom;
    private String roleLevel;
    private String netFlag;
    private String isNew;
    private String userId;
    private String packageVersion;
    private String language;
    private String sign;
    private String timestamp;

    public FloatingRequest(String gameCode, String flag, String versionCode, String plateFormOnline, String payFrom, String roleLevel, String netFlag, String isNew, String userId, String packageVersion, String language, String sign, String timestamp) {
        this.gameCode = gameCode;
        this.flag = flag;
        this.versionCode = versionCode;
        this.plateFormOnline = plateFormOnline;
        this.payFrom = payFrom;
        this.roleLevel = roleLevel;
        this.netFlag = netFlag;
        this.isNew = isNew;
        this.userId = userId;
        this.packageVersion = packageVersion;
        this.language = language;
        // sign and timestamp are stored as given; this class neither computes the signature nor
        // relates it to the other fields.
        this.sign = sign;
        this.timestamp = timestamp;
    }
}
