/*
 * Holds twenty String values describing a question submission, each copied by the single
 * constructor into the private field of the same name. No method in the class reads or changes
 * them afterwards, so an instance is fully set up once constructed.
 */
package librarys.http.request;

public class CsAskRequest extends BaseRequest{

    private String questionType;//	问题类别
    private String platform;//	平台
    private String gameCode;//	游戏编码
    private String title;//	标题
    private String content;//	内容
    private String serverCode;//	游戏帐号服务器
    /**
     * isMobile, like every field here, is a String rather than a boolean, so any text or null the
     * caller passes is kept unchanged.
     */
    private String isMobile;
    private String contactWay;//	联系方式
    private String email;//	邮箱
    private String fromType;//	来源类型
    private String roleId;
    private String uid;
    private String filePath;
    private String packageVersion;
    private String sign;
    private String timestamp;
    private String language;
    private String deviceinfo;
    private String viplvl;//	vip等级
    private String version;

    /**
     * All parameters are Strings in a fixed order, so swapping two, such as title and content,
     * still compiles and quietly fills the wrong fields.
     */
    public CsAskRequest(String questionType, String platform, String gameCode, String title, String content, String serverCode, String isMobile, String contactWay, String email, String fromType, String roleId, String uid, String filePath, String packageVersion, String sign, String timestamp, String language, String deviceinfo, String viplvl, String version) {
        this.questionType = questionType;
        this.platform = platform;
        this.gameCode = gameCode;
        this.title = title;
        this.content = content;
        this.serverCode = serverCode;
        this.isMobile = isMobile;
        this.contactWay = contactWay;
        this.email = email;
        this.fromType = fromType;
        this.roleId = roleId;
        this.uid = uid;
        this.filePath = filePath;
        this.packageVersion = packageVersion;
        this.sign = sign;
        this.timestamp = timestamp;
        this.language = language;
        this.deviceinfo = deviceinfo;
        this.viplvl = viplvl;
        this.version = version;
    }
}
