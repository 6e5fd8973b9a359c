/*
 * Holds sixteen String values for posting a reply to a question, each copied by the constructor
 * into a same-named private field and not touched again by this class.
 */
package librarys.http.request;

public class CsReplyQuestionRequest extends BaseRequest {

    private String tgppid;// 父级提问id
    private String replyName;// 回复人姓名
    private String replyContent;// 回复内容

    /**
     * isPlayer and hasRead are yes/no flags kept as Strings, so their spelling is whatever the
     * caller supplies; nothing here validates them.
     */
    private String isPlayer;//是否玩家
    private String hasRead;// 是否已读
    private String fromType;
    private String icon;
    private String filePath;

    private String uid;
    private String packageVersion;
    private String gameCode;
    private String sign;
    private String timestamp;
    private String language;
    private String platform;
    private String version;


    /**
     * The list starts with the reply-specific values, tgppid through filePath, and ends with the
     * shared account and signing values, all positional Strings.
     */
    public CsReplyQuestionRequest(String tgppid, String replyName, String replyContent, String isPlayer, String hasRead, String fromType, String icon, String filePath, String uid, String packageVersion, String gameCode, String sign, String timestamp, String language, String platform, String version) {
        this.tgppid = tgppid;
        this.replyName = replyName;
        this.replyContent = replyContent;
        this.isPlayer = isPlayer;
        this.hasRead = hasRead;
        this.fromType = fromType;
        this.icon = icon;
        this.filePath = filePath;
        this.uid = uid;
        this.packageVersion = packageVersion;
        this.gameCode = gameCode;
        this.sign = sign;
        this.timestamp = timestamp;
        this.language = language;
        this.platform = platform;
        this.version = version;
    }
}
