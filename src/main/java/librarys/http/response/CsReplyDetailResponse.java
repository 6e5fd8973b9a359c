package librarys.http.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import librarys.entity.cs.CsReplyDetailResult;
import librarys.entity.cs.ReplyDetail;

/**
 * 一个问题的回复, 按时间先后
 */
public class CsReplyDetailResponse extends ResultResponse<CsReplyDetailResult> {

    @Override
    protected CsReplyDetailResult read(JSONObject jsonObject) {
        CsReplyDetailResult result = new CsReplyDetailResult();
        ArrayList<ReplyDetail> details = new ArrayList<ReplyDetail>();
        JSONArray array = jsonObject.optJSONArray("result");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            ReplyDetail detail = new ReplyDetail();
            detail.setReplyRole(item.optString("replyRole"));
            detail.setReplyTime(item.optString("replyTime"));
            detail.setContent(item.optString("content"));
            detail.setImg(item.optString("img"));
            details.add(detail);
        }
        result.setmDetails(details);
        return result;
    }
}
