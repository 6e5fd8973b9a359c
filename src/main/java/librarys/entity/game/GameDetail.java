package librarys.entity.game;

import java.io.Serializable;

/**
 * 游戏详情: 竖屏用的大图组, 横屏用的小图组, 以及介绍
 */
public class GameDetail implements Serializable {

    /**
     * Getters return the arrays as held, so a caller's change to one shows in this object.
     */
    private String[] biggroup;
    private String[] smallgroup;
    private String description;

    public String[] getBiggroup() { return biggroup; }

    public void setBiggroup(String[] biggroup) { this.biggroup = biggroup; }

    public String[] getSmallgroup() { return smallgroup; }

    public void setSmallgroup(String[] smallgroup) { this.smallgroup = smallgroup; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }
}
