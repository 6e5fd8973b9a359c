package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.cs.PicShotResult;

/**
 * 上传截图: 成功时带图片地址
 */
public class PicShotSubmitResponse extends ResultResponse<PicShotResult> {

    @Override
    protected PicShotResult read(JSONObject jsonObject) {
        PicShotResult result = new PicShotResult();
        result.setImgUrl(jsonObject.optString("imgUrl"));
        return result;
    }
}
