/*
 * Holds seven String values for a paged game listing request, set once by the constructor.
 */
package librarys.http.request;

public class GameRequest extends BaseRequest {

    private String currentPage;
    private String pageSize;
    private String plateform;
    private String gameCode;
    private String packageVersion;
    private String language;
    private String version;

    /**
     * currentPage and pageSize arrive as Strings, so values like "1" and "20" are stored as text
     * with no numeric parsing or bounds check.
     */
    public GameRequest(String currentPage, String pageSize, String plateform, String gameCode, String packageVersion, String language, String version) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.plateform = plateform;
        this.gameCode = gameCode;
        this.packageVersion = packageVersion;
        this.language = language;
        this.version = version;
    }
}
