package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.cs.CsReplyCountsResult;

/**
 * 有未读回复的问题数
 */
public class CsReplyCountsResponse extends ResultResponse<CsReplyCountsResult> {

    @Override
    protected CsReplyCountsResult read(JSONObject jsonObject) {
        CsReplyCountsResult result = new CsReplyCountsResult();
        result.setCount(jsonObject.optInt("count"));
        return result;
    }
}
