/*
 * Holds seven String values for a utils request, set once by the constructor; type is the only
 * field this class exposes through a getter.
 */
package librarys.http.request;

public class UtilsRequest extends BaseRequest{

    private String fromType;// 来源类型
    private String platform;// 平台
    private String language;// 语言
    private String type;
    private String version;// 版本号
    private String packageVersion;// 包版本号
    private String gameCode;// 游戏标识

    public UtilsRequest(String fromType, String platform, String language, String type, String version, String packageVersion, String gameCode) {
        this.fromType = fromType;
        this.platform = platform;
        this.language = language;
        this.type = type;
        this.version = version;
        this.packageVersion = packageVersion;
        this.gameCode = gameCode;
    }

    /**
     * Returns type exactly as passed to the constructor, which may be null.
     */
    public String getType() {
        return type;
    }
}
