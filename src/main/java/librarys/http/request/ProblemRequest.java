/*
 * Holds ten String values for a paged problem query, set once by the constructor into same-named
 * private fields.
 */
package librarys.http.request;

public class ProblemRequest extends BaseRequest {

    private String questionType;//问题类别
    private String areaDesc;//区域
    private String fromType;//页面来源
    private String currentPage;//页码
    private String pageSize;//页面要显示的数据条数
    private String device;//设备标识
    private String version;//版本号
    private String gameCode;//游戏标识
    private String packageVersion;//包版本号
    private String language;//语言

    /**
     * Unlike most requests here there is no uid, sign or timestamp; paging values such as
     * currentPage "1" and pageSize "20" stay as text.
     */
    public ProblemRequest(String questionType, String areaDesc, String fromType, String currentPage, String pageSize, String device, String version, String gameCode, String packageVersion, String language) {
        this.questionType = questionType;
        this.areaDesc = areaDesc;
        this.fromType = fromType;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.device = device;
        this.version = version;
        this.gameCode = gameCode;
        this.packageVersion = packageVersion;
        this.language = language;
    }
}
