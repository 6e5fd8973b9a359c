package librarys.entity.cs;

import librarys.entity.BaseResult;

/**
 * 有未读回复的问题数
 */
public class CsReplyCountsResult extends BaseResult {

    /**
     * Counts questions, not replies; 0 means nothing is unread.
     */
    private int count;

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }
}
