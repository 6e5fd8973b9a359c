package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.BaseResult;

/**
 * 只有 code 和 message 的响应
 */
public class CodeResponse extends ResultResponse<BaseResult> {

    @Override
    protected BaseResult read(JSONObject jsonObject) {
        return new BaseResult();
    }
}
