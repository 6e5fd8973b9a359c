package librarys.http.response;

import org.json.JSONArray;
import org.json.JSONObject;

import librarys.entity.game.GameDetail;

/**
 * 游戏详情: code 为 "1000" 时才有, 否则 getData 为 null
 */
public class GameDetailResponse extends BaseResponse<GameDetail> {

    private GameDetail response;

    @Override
    public GameDetail getData() {
        return response;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        if (!"1000".equals(jsonObject.optString("code"))) {
            return;
        }
        response = new GameDetail();
        response.setBiggroup(strings(jsonObject.optJSONArray("biggroup")));
        response.setSmallgroup(strings(jsonObject.optJSONArray("smallgroup")));
        response.setDescription(jsonObject.optString("description"));
    }

    private static String[] strings(JSONArray array) {
        String[] strings = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.optString(i);
        }
        return strings;
    }
}
