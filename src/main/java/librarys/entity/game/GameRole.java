package librarys.entity.game;

import java.io.Serializable;

/**
 * 游戏信息中的一个角色
 */
public class GameRole implements Serializable {

    private String roleid;
    private String name;

    public String getRoleid() { return roleid; }

    public void setRoleid(String roleid) { this.roleid = roleid; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
