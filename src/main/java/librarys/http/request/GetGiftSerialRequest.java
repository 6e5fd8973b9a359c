/*
 * Holds ten String values for a gift-serial request, filled either by the full constructor or left
 * empty.
 */
package librarys.http.request;

public class GetGiftSerialRequest extends BaseRequest {

    private String uid;  //用户id
    private String platform;  //平台
    private String giftType;  //礼包类型id
    private String gameCode;  //游戏代码
    private String version;  //版本号
    private String fromType;  //来源类型
    private String packageVersion;  //包版本号
    private String sign;//签名
    private String timestamp;  //时间戳
    private String language;//语言

    /**
     * Leaves every field null; since this class declares no setters, its own code fills values
     * only through the ten-argument constructor.
     */
    public GetGiftSerialRequest(){

    }

    /**
     * Arguments map one-to-one onto the fields in declaration order, uid first and language last.
     */
    public GetGiftSerialRequest(String uid, String platform, String giftType, String gameCode, String version, String fromType, String packageVersion, String sign, String timestamp, String language) {
        this.uid = uid;
        this.platform = platform;
        this.giftType = giftType;
        this.gameCode = gameCode;
        this.version = version;
        this.fromType = fromType;
        this.packageVersion = packageVersion;
        this.sign = sign;
        this.timestamp = timestamp;
        this.language = language;
    }
}
