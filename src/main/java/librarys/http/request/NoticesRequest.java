/*
 * Holds thirteen String values for a notices request, set once by the constructor. Its naming
 * departs from the other requests: signature instead of sign, versions instead of version,
 * appPlatform instead of platform, and roleid in lower case.
 */
package librarys.http.request;

public class NoticesRequest extends BaseRequest{

    private String gameCode;
    private String timestamp;
    private String language;
    private String activityCode;
    private String uniqueCode;
    private String roleid;
    private String versions;
    private String packageName;
    private String appPlatform;
    private String signature;
    private String activityType;
    private String packageVersion;
    /**
     * data is a single String, so any structure in it is held as text the caller prepared.
     */
    private String data;

    public NoticesRequest(String gameCode, String timestamp, String language, String activityCode, String uniqueCode, String roleid, String versions, String packageName, String appPlatform, String signature, String activityType, String packageVersion, String data) {
        this.gameCode = gameCode;
        this.timestamp = timestamp;
        this.language = language;
        this.activityCode = activityCode;
        this.uniqueCode = uniqueCode;
        this.roleid = roleid;
        this.versions = versions;
        this.packageName = packageName;
        this.appPlatform = appPlatform;
        this.signature = signature;
        this.activityType = activityType;
        this.packageVersion = packageVersion;
        this.data = data;
    }
}
