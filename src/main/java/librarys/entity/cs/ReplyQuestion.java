package librarys.entity.cs;

import java.io.Serializable;

/**
 * 玩家提过的一个问题
 */
public class ReplyQuestion implements Serializable {

    /** 问题id */
    private String tgppid;
    private String questionTitle;
    private String theQuestions;
    /** 截图地址 */
    private String img;
    /** "9": 已结案, 不再接受回复 */
    private String replyStatus;
    /** "0": 有未读的客服回复 */
    private String hasRead;

    public String getTgppid() { return tgppid; }

    public void setTgppid(String tgppid) { this.tgppid = tgppid; }

    public String getQuestionTitle() { return questionTitle; }

    public void setQuestionTitle(String questionTitle) { this.questionTitle = questionTitle; }

    public String getTheQuestions() { return theQuestions; }

    public void setTheQuestions(String theQuestions) { this.theQuestions = theQuestions; }

    public String getImg() { return img; }

    public void setImg(String img) { this.img = img; }

    public String getReplyStatus() { return replyStatus; }

    /**
     * Compared as text: only "9" marks a closed question.
     */
    public void setReplyStatus(String replyStatus) { this.replyStatus = replyStatus; }

    /**
     * Only "0" has a documented meaning: an unread reply exists.
     */
    public String getHasRead() { return hasRead; }

    public void setHasRead(String hasRead) { this.hasRead = hasRead; }
}
