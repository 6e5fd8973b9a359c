package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.game.Game;

/**
 * 游戏列表的一页
 */
public class GameResponse extends ListResponse<Game> {

    @Override
    public Game parse(JSONObject jsonObject) {
        Game game = new Game();
        game.setGameCode(jsonObject.optString("gameCode"));
        game.setGameName(jsonObject.optString("gameName"));
        game.setGameDesc(jsonObject.optString("gameDesc"));
        game.setSmallpic(jsonObject.optString("smallpic"));
        game.setDownloads(jsonObject.optString("downloads"));
        game.setAndroidDownload(jsonObject.optString("androidDownload"));
        game.setUrl(jsonObject.optString("url"));
        game.setFbUrl(jsonObject.optString("fbUrl"));
        return game;
    }
}
