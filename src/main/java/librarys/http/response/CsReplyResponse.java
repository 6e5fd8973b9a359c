package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.cs.CsReplyResult;
import librarys.entity.cs.ReplyQuestion;

/**
 * 我的问题列表: "result" 为 start 到 end 的问题, "total" 为问题总数
 */
public class CsReplyResponse extends ResultResponse<CsReplyResult> implements ItemParser<ReplyQuestion> {

    @Override
    protected CsReplyResult read(JSONObject jsonObject) {
        CsReplyResult result = new CsReplyResult();
        result.setTotal(jsonObject.optInt("total"));
        result.setmReplyQuestions(ListResponse.items(jsonObject.optJSONArray("result"), this));
        return result;
    }

    @Override
    public ReplyQuestion parse(JSONObject item) {
        ReplyQuestion question = new ReplyQuestion();
        question.setTgppid(item.optString("tgppid"));
        question.setQuestionTitle(item.optString("questionTitle"));
        question.setTheQuestions(item.optString("theQuestions"));
        question.setImg(item.optString("img"));
        question.setReplyStatus(item.optString("replyStatus"));
        question.setHasRead(item.optString("hasRead"));
        return question;
    }
}
