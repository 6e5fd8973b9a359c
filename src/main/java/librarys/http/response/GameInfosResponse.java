package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.game.GameInfosResult;
import librarys.entity.game.GameRole;

/**
 * 玩家的游戏信息: 游戏名, 服务器名, 角色
 */
public class GameInfosResponse extends ResultResponse<GameInfosResult> implements ItemParser<GameRole> {

    @Override
    protected GameInfosResult read(JSONObject jsonObject) {
        GameInfosResult result = new GameInfosResult();
        result.setGameName(jsonObject.optString("gameName"));
        result.setServerName(jsonObject.optString("serverName"));
        result.setRoles(ListResponse.items(jsonObject.optJSONArray("roles"), this));
        return result;
    }

    @Override
    public GameRole parse(JSONObject item) {
        GameRole role = new GameRole();
        role.setRoleid(item.optString("roleid"));
        role.setName(item.optString("name"));
        return role;
    }
}
