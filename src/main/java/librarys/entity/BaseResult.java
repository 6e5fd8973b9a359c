package librarys.entity;

import java.io.Serializable;

/**
 * 单个结果的公共部分: 服务器返回的 code 和 message ("1000" 为成功)
 */
public class BaseResult implements Serializable {

    /**
     * Compared as text: EfunSDK checks for "1000", and null never equals it.
     */
    private String code;
    private String message;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }
}
