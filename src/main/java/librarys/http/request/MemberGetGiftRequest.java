/*
 * Holds eleven String values for a member gift request, set once by the constructor into
 * same-named private fields.
 */
package librarys.http.request;

public class MemberGetGiftRequest extends BaseRequest {

    private String uid;
    private String platform;
    private String sign;
    private String timestamp;
    private String gameCode;
    private String fromType;

    private String packageVersion;

    /**
     * category and goodsType are both kept, with category taken just before goodsType, so swapping
     * those two Strings still compiles and stores each in the other's field.
     */
    private String category;

    /**
     *
     * 资源分类
     */
    private String goodsType;

    private String language;
    private String version;

    public MemberGetGiftRequest(String uid, String platform, String sign, String timestamp, String gameCode, String fromType, String packageVersion, String category, String goodsType, String language, String version) {
        this.uid = uid;
        this.platform = platform;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.fromType = fromType;
        this.packageVersion = packageVersion;
        this.category = category;
        this.goodsType = goodsType;
        this.language = language;
        this.version = version;
    }
}
