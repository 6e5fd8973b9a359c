package librarys.http.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import librarys.entity.game.GameInfosResult;
import librarys.entity.game.GameRole;

/**
 * 玩家的游戏信息: 游戏名, 服务器名, 角色
 */
public class GameInfosResponse extends ResultResponse<GameInfosResult> {

    @Override
    protected GameInfosResult read(JSONObject jsonObject) {
        GameInfosResult result = new GameInfosResult();
        result.setGameName(jsonObject.optString("gameName"));
        result.setServerName(jsonObject.optString("serverName"));
        ArrayList<GameRole> roles = new ArrayList<GameRole>();
        JSONArray array = jsonObject.optJSONArray("roles");
        for (int i = 0; array != null && i < array.length(); i++) {
            GameRole role = new GameRole();
            role.setRoleid(array.optJSONObject(i).optString("roleid"));
            role.setName(array.optJSONObject(i).optString("name"));
            roles.add(role);
        }
        result.setRoles(roles);
        return result;
    }
}
