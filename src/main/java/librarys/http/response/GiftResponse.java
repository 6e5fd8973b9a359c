package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.person.Gift;

/**
 * 礼包列表的一页
 */
public class GiftResponse extends ListResponse<Gift> {

    @Override
    public Gift parse(JSONObject jsonObject) {
        Gift gift = new Gift();
        gift.setGoodsType(jsonObject.optString("goodsType"));
        gift.setGoodsName(jsonObject.optString("goodsName"));
        gift.setGameCode(jsonObject.optString("gameCode"));
        gift.setGameName(jsonObject.optString("gameName"));
        gift.setIcon(jsonObject.optString("icon"));
        gift.setAwardDesc(jsonObject.optString("awardDesc"));
        gift.setAwardRule(jsonObject.optString("awardRule"));
        gift.setActiveEndTime(jsonObject.optString("activeEndTime"));
        gift.setTotal(jsonObject.optInt("total"));
        gift.setHasUse(jsonObject.optInt("hasUse"));
        gift.setUserHasGot(jsonObject.optInt("userHasGot"));
        return gift;
    }
}
