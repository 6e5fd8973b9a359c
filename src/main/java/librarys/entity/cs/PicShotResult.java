package librarys.entity.cs;

import librarys.entity.BaseResult;

/**
 * 上传截图的结果: 图片的地址
 */
public class PicShotResult extends BaseResult {

    /**
     * Null until set; read it only after code shows success.
     */
    private String imgUrl;

    public String getImgUrl() { return imgUrl; }

    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
