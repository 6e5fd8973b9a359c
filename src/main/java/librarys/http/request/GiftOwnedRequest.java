/*
 * Holds thirteen String values for a paged query of owned gifts, set once by the constructor into
 * same-named private fields.
 */
package librarys.http.request;

public class GiftOwnedRequest extends BaseRequest{

    private String uid;
    private String sign;//  签名
    private String timestamp;// 时间戳
    /**
     * Paging values stay Strings, for example "2" and "10", with no parsing here.
     */
    private String currentPage;// 页码
    private String pageSize;//	页面要显示的数据条数
    private String userName;//  帐号
    private String device;// 设备标识
    private String platform;//	平台
    private String gameCode;// 游戏标识
    private String packageVersion;//  包版本号
    private String language;//  语言
    private String type;//  区分平台账户与子帐号
    private String version;// 版本号


    /**
     * sign and timestamp sit second and third, before the paging values, an order specific to this
     * class; all arguments are Strings, so a swap compiles silently.
     */
    public GiftOwnedRequest(String uid, String sign, String timestamp, String currentPage, String pageSize, String userName, String device, String platform, String gameCode, String packageVersion, String language, String type, String version) {
        this.uid = uid;
        this.sign = sign;
        this.timestamp = timestamp;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.userName = userName;
        this.device = device;
        this.platform = platform;
        this.gameCode = gameCode;
        this.packageVersion = packageVersion;
        this.language = language;
        this.type = type;
        this.version = version;
    }
}
