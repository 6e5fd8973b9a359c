package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.BaseResult;

/**
 * 单个结果的响应: 无论 code 是什么都给出结果, 带 code 和 message, 由页面判断
 */
public abstract class ResultResponse<R extends BaseResult> extends BaseResponse<R> {

    private R result;

    @Override
    public R getData() {
        return result;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        R r = read(jsonObject);
        r.setCode(jsonObject.optString("code"));
        r.setMessage(jsonObject.optString("message"));
        result = r;
    }

    /** code 和 message 以外的字段 */
    protected abstract R read(JSONObject jsonObject);
}
