package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.person.GiftOwned;

/**
 * 已领取礼包的一页
 */
public class GiftOwnedResponse extends ListResponse<GiftOwned> {

    @Override
    public GiftOwned parse(JSONObject jsonObject) {
        GiftOwned gift = new GiftOwned();
        gift.setGameName(jsonObject.optString("gameName"));
        gift.setGoodsName(jsonObject.optString("goodsName"));
        gift.setSerial(jsonObject.optString("serial"));
        gift.setSecretCode(jsonObject.optString("secretCode"));
        return gift;
    }
}
