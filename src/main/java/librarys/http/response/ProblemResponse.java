package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.cs.Problem;

/**
 * 一类常见问题的一页
 */
public class ProblemResponse extends ListResponse<Problem> {

    @Override
    public Problem parse(JSONObject jsonObject) {
        Problem problem = new Problem();
        problem.setTitle(jsonObject.optString("title"));
        problem.setContent(jsonObject.optString("content"));
        return problem;
    }
}
