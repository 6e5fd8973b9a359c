/*
 * Holds nine String values for a member reward request, set once by the constructor into
 * same-named private fields.
 */
package librarys.http.request;

public class MemberGetRewardRequest extends BaseRequest{
    private String uid;
    private String platform;
    private String sign;
    private String timestamp;
    private String gameCode;
    private String packageVersion;

    /**
     *
     * 奖励类型
     */
    private String awardType;
    private String language;
    private String version;

    /**
     * Same layout as MemberRequest except fromType is absent and awardType sits after
     * packageVersion; all values are stored without checks.
     */
    public MemberGetRewardRequest(String uid, String platform, String sign, String timestamp, String gameCode, String packageVersion, String awardType, String language, String version) {
        this.uid = uid;
        this.platform = platform;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.packageVersion = packageVersion;
        this.awardType = awardType;
        this.language = language;
        this.version = version;
    }
}
