package librarys.http.request;

/**
 * 上传截图: file 为图片字节的十六进制文本
 */
public class PicShotSubmitRequest extends BaseRequest {

    private String sign;
    private String timestamp;
    private String uid;
    private String gameCode;
    private String fileName;
    private String fileType;
    private String platform;
    private String packageVersion;
    private String language;
    private String file;

    public PicShotSubmitRequest(String sign, String timestamp, String uid, String gameCode, String fileName, String fileType, String platform, String packageVersion, String language, String file) {
        this.sign = sign;
        this.timestamp = timestamp;
        this.uid = uid;
        this.gameCode = gameCode;
        this.fileName = fileName;
        this.fileType = fileType;
        this.platform = platform;
        this.packageVersion = packageVersion;
        this.language = language;
        this.file = file;
    }
}
