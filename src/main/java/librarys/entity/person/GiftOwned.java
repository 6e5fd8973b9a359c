package librarys.entity.person;

import java.io.Serializable;

/**
 * 用户已领取的礼包: 序列号和密码
 */
public class GiftOwned implements Serializable {

    private String gameName;
    private String goodsName;
    private String serial;
    private String secretCode;

    public String getGameName() { return gameName; }

    public void setGameName(String gameName) { this.gameName = gameName; }

    public String getGoodsName() { return goodsName; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public String getSerial() { return serial; }

    public void setSerial(String serial) { this.serial = serial; }

    public String getSecretCode() { return secretCode; }

    public void setSecretCode(String secretCode) { this.secretCode = secretCode; }
}
