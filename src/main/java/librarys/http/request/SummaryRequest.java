/*
 * Holds six String values for a summary request, set once by the constructor into same-named
 * private fields.
 */
package librarys.http.request;

public class SummaryRequest extends BaseRequest {

    private String platform;
    private String picSize;// 图片大小
    private String gameCode;// 游戏标识
    private String packageVersion;// 包版本号
    private String language;// 语言
    private String version;// 版本号

    /**
     * picSize is held as text, so a size value is neither parsed nor checked here; there is no
     * sign or timestamp field.
     */
    public SummaryRequest(String platform, String picSize, String gameCode, String packageVersion, String language, String version) {
        this.platform = platform;
        this.picSize = picSize;
        this.gameCode = gameCode;
        this.packageVersion = packageVersion;
        this.language = language;
        this.version = version;
    }
}
