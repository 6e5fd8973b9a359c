package librarys.entity;

import java.io.Serializable;

/**
 * 通知 回调数据实体类
 */
public class NoticesResult implements Serializable {

    private String code;
    private String message;

    private String activityUrl;
    private String accessServer;
    private String gameUrl;
    private String payUrl;
    private String snsUrl;
    private String consultUrl;  //平台的客服地址
    private String serviceUrl;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getAccessServer() {
        return accessServer;
    }

    public void setAccessServer(String accessServer) {
        this.accessServer = accessServer;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getSnsUrl() {
        return snsUrl;
    }

    public void setSnsUrl(String snsUrl) {
        this.snsUrl = snsUrl;
    }

    public String getConsultUrl() {
        return consultUrl;
    }

    public void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
