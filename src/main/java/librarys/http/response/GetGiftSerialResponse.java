package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.person.GiftSerialResult;

/**
 * 领取礼包: 成功时带序列号, 否则 message 说明原因
 */
public class GetGiftSerialResponse extends ResultResponse<GiftSerialResult> {

    @Override
    protected GiftSerialResult read(JSONObject jsonObject) {
        GiftSerialResult result = new GiftSerialResult();
        result.setSerial(jsonObject.optString("serial"));
        return result;
    }
}
