package librarys.entity.person;

import java.io.Serializable;

/**
 * 礼包中心的一个礼包
 */
public class Gift implements Serializable {

    /** 礼包类型, 领取时作为 giftType 提交 */
    private String goodsType;
    private String goodsName;
    private String gameCode;
    private String gameName;
    private String icon;
    private String awardDesc;
    private String awardRule;
    private String activeEndTime;
    private int total;
    private int hasUse;
    /** 1: 当前用户已领取 */
    private int userHasGot;

    public String getGoodsType() { return goodsType; }

    public void setGoodsType(String goodsType) { this.goodsType = goodsType; }

    public String getGoodsName() { return goodsName; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public String getGameCode() { return gameCode; }

    public void setGameCode(String gameCode) { this.gameCode = gameCode; }

    public String getGameName() { return gameName; }

    public void setGameName(String gameName) { this.gameName = gameName; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public String getAwardDesc() { return awardDesc; }

    public void setAwardDesc(String awardDesc) { this.awardDesc = awardDesc; }

    public String getAwardRule() { return awardRule; }

    public void setAwardRule(String awardRule) { this.awardRule = awardRule; }

    public String getActiveEndTime() { return activeEndTime; }

    public void setActiveEndTime(String activeEndTime) { this.activeEndTime = activeEndTime; }

    public int getTotal() { return total; }

    public void setTotal(int total) { this.total = total; }

    public int getHasUse() { return hasUse; }

    public void setHasUse(int hasUse) { this.hasUse = hasUse; }

    public int getUserHasGot() { return userHasGot; }

    public void setUserHasGot(int userHasGot) { this.userHasGot = userHasGot; }
}
