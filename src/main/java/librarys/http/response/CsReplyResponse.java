package librarys.http.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import librarys.entity.cs.CsReplyResult;
import librarys.entity.cs.ReplyQuestion;

/**
 * 我的问题列表: "result" 为 start 到 end 的问题, "total" 为问题总数
 */
public class CsReplyResponse extends ResultResponse<CsReplyResult> {

    @Override
    protected CsReplyResult read(JSONObject jsonObject) {
        CsReplyResult result = new CsReplyResult();
        result.setTotal(jsonObject.optInt("total"));
        ArrayList<ReplyQuestion> questions = new ArrayList<ReplyQuestion>();
        JSONArray array = jsonObject.optJSONArray("result");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            ReplyQuestion question = new ReplyQuestion();
            question.setTgppid(item.optString("tgppid"));
            question.setQuestionTitle(item.optString("questionTitle"));
            question.setTheQuestions(item.optString("theQuestions"));
            question.setImg(item.optString("img"));
            question.setReplyStatus(item.optString("replyStatus"));
            question.setHasRead(item.optString("hasRead"));
            questions.add(question);
        }
        result.setmReplyQuestions(questions);
        return result;
    }
}
