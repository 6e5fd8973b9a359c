/*
 * Holds seven String values for a game-infos request, with two ways to build it.
 */
package librarys.http.request;

public class GameInfosRequest extends BaseRequest{

    /**
     * Leaves all seven fields null, and this class declares no setters, so such an instance stays
     * empty.
     */
    public GameInfosRequest(){}

    private String gameCode;
    private String serverCode;
    private String userid;
    private String packageVersion;
    private String sign;
    private String timestamp;
    private String language;

    public GameInfosRequest(String gameCode, String serverCode, String userid, String packageVersion, String sign, String timestamp, String language) {
        this.gameCode = gameCode;
        this.serverCode = serverCode;
        this.userid = userid;
        this.packageVersion = packageVersion;
        this.sign = sign;
        this.timestamp = timestamp;
        this.language = language;
    }
}
