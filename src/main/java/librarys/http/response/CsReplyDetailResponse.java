package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.cs.CsReplyDetailResult;
import librarys.entity.cs.ReplyDetail;

/**
 * 一个问题的回复, 按时间先后
 */
public class CsReplyDetailResponse extends ResultResponse<CsReplyDetailResult> implements ItemParser<ReplyDetail> {

    @Override
    protected CsReplyDetailResult read(JSONObject jsonObject) {
        CsReplyDetailResult result = new CsReplyDetailResult();
        result.setmDetails(ListResponse.items(jsonObject.optJSONArray("result"), this));
        return result;
    }

    @Override
    public ReplyDetail parse(JSONObject item) {
        ReplyDetail detail = new ReplyDetail();
        detail.setReplyRole(item.optString("replyRole"));
        detail.setReplyTime(item.optString("replyTime"));
        detail.setContent(item.optString("content"));
        detail.setImg(item.optString("img"));
        return detail;
    }
}
