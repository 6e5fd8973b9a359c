package librarys.entity.person;

import librarys.entity.BaseResult;

/**
 * 领取礼包的结果: 成功时带序列号
 */
public class GiftSerialResult extends BaseResult {

    private String serial;

    public String getSerial() { return serial; }

    public void setSerial(String serial) { this.serial = serial; }
}
