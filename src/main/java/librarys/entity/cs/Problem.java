package librarys.entity.cs;

import java.io.Serializable;

/**
 * 常见问题: 问题和解答
 */
public class Problem implements Serializable {

    /**
     * Serializable, so it can travel in an Intent or Bundle.
     */
    private String title;
    private String content;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
