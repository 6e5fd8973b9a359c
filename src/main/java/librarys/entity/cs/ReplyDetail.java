package librarys.entity.cs;

import java.io.Serializable;

/**
 * 问题下的一条回复
 */
public class ReplyDetail implements Serializable {

    /** "cs" 客服 或 "player" 玩家 */
    private String replyRole;
    /** yyyy-MM-dd HH:mm:ss */
    private String replyTime;
    private String content;
    private String img;

    public String getReplyRole() { return replyRole; }

    public void setReplyRole(String replyRole) { this.replyRole = replyRole; }

    /**
     * Returned as stored text; its fixed-width format keeps string order the same as time order.
     */
    public String getReplyTime() { return replyTime; }

    public void setReplyTime(String replyTime) { this.replyTime = replyTime; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getImg() { return img; }

    public void setImg(String img) { this.img = img; }
}
