package librarys.entity.cs;

import java.util.ArrayList;

import librarys.entity.BaseResult;

/**
 * 一个问题的全部回复
 */
public class CsReplyDetailResult extends BaseResult {

    /**
     * Null until set; no empty list is made by default.
     */
    private ArrayList<ReplyDetail> mDetails;

    public ArrayList<ReplyDetail> getmDetails() { return mDetails; }

    public void setmDetails(ArrayList<ReplyDetail> mDetails) { this.mDetails = mDetails; }
}
