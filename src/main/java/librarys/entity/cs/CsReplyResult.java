package librarys.entity.cs;

import java.util.ArrayList;

import librarys.entity.BaseResult;

/**
 * 我的问题列表的一段, total 为问题总数
 */
public class CsReplyResult extends BaseResult {

    private ArrayList<ReplyQuestion> mReplyQuestions;
    /**
     * The total over all pages, so it can exceed the size of mReplyQuestions.
     */
    private int total;

    public ArrayList<ReplyQuestion> getmReplyQuestions() { return mReplyQuestions; }

    public void setmReplyQuestions(ArrayList<ReplyQuestion> mReplyQuestions) { this.mReplyQuestions = mReplyQuestions; }

    public int getTotal() { return total; }

    public void setTotal(int total) { this.total = total; }
}
