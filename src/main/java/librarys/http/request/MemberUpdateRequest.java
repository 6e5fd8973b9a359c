/*
 * Holds twenty-one String values for updating a member profile, set once by the constructor. The
 * first seven match MemberRequest's account and signing fields; the rest carry profile details.
 */
package librarys.http.request;

public class MemberUpdateRequest extends BaseRequest{

    private String uid;//	用户ID
    private String platform;//	平台
    private String sign;//	签名
    private String timestamp;//	签名时间
    private String gameCode;//	游戏code
    private String fromType;//	来源类型
    private String packageVersion;//	包版本号

    /**
     * id is separate from uid and both are stored as passed, so this class does not require them
     * to match.
     */
    private String id;
    private String sex;
    /**
     * birthday, phone and the other profile values are plain Strings, so any date or number format
     * the caller uses is kept unparsed.
     */
    private String birthday;
    private String idCard;
    private String phone;
    private String email;
    private String address;
    private String area;
    private String line;
    private String wechat;
    private String profession;
    private String language;//期望语言类型
    private String version;//请求客户端版本号
    private String favoriteGames;//	喜欢的游戏

    /**
     * favoriteGames comes last, after language and version; with twenty-one positional Strings, a
     * miscounted argument shifts values into neighbouring fields without a compile error.
     */
    public MemberUpdateRequest(String uid, String platform, String sign, String timestamp, String gameCode, String fromType, String packageVersion, String id, String sex, String birthday, String idCard, String phone, String email, String address, String area, String line, String wechat, String profession, String language, String version, String favoriteGames) {
        this.uid = uid;
        this.platform = platform;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.fromType = fromType;
        this.packageVersion = packageVersion;
        this.id = id;
        this.sex = sex;
        this.birthday = birthday;
        this.idCard = idCard;
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.area = area;
        this.line = line;
        this.wechat = wechat;
        this.profession = profession;
        this.language = language;
        this.version = version;
        this.favoriteGames = favoriteGames;
    }
}
