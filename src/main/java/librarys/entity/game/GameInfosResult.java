package librarys.entity.game;

import java.util.ArrayList;

import librarys.entity.BaseResult;

/**
 * 玩家在游戏中的信息: 游戏名, 服务器名和该服的角色
 */
public class GameInfosResult extends BaseResult {

    private String gameName;
    private String serverName;
    /**
     * Roles on the one server named by serverName.
     */
    private ArrayList<GameRole> roles;

    public String getGameName() { return gameName; }

    public void setGameName(String gameName) { this.gameName = gameName; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    public ArrayList<GameRole> getRoles() { return roles; }

    public void setRoles(ArrayList<GameRole> roles) { this.roles = roles; }
}
