/*
 * Holds five String values for a game-detail request, set once by the constructor.
 */
package librarys.http.request;

public class GameDetailRequest extends BaseRequest {

    private String gameCode;
    private String platform;
    private String version;
    private String packageVersion;
    private String language;

    /**
     * Unlike most requests here it carries no sign, timestamp or uid, so only these five values
     * are held.
     */
    public GameDetailRequest(String gameCode, String platform, String version, String packageVersion, String language) {
        this.gameCode = gameCode;
        this.platform = platform;
        this.version = version;
        this.packageVersion = packageVersion;
        this.language = language;
    }
}
