/*
 * Holds ten String values for a paged gift listing, set once by the constructor.
 */
package librarys.http.request;

public class GiftRequest extends BaseRequest {

    private String platform;
    private String currentPage;
    private String pageSize;
    private String uid;
    private String sign;
    private String timestamp;
    private String gameCode;
    private String packageVersion;
    private String language;
    private String version;

    /**
     * platform comes first and paging values second, so currentPage "1" and pageSize "10" go in
     * positions two and three; none are parsed or checked.
     */
    public GiftRequest(String platform, String currentPage, String pageSize, String uid, String sign, String timestamp, String gameCode, String packageVersion, String language, String version) {
        this.platform = platform;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.uid = uid;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.packageVersion = packageVersion;
        this.language = language;
        this.version = version;
    }
}
