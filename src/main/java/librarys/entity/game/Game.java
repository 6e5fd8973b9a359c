package librarys.entity.game;

import java.io.Serializable;

/**
 * 游戏列表中的一个游戏
 */
public class Game implements Serializable {

    private String gameCode;
    private String gameName;
    private String gameDesc;
    private String smallpic;
    /**
     * Kept as the text sent, so it is never checked to be a number.
     */
    private String downloads;
    private String androidDownload;
    private String url;
    private String fbUrl;

    public String getGameCode() { return gameCode; }

    public void setGameCode(String gameCode) { this.gameCode = gameCode; }

    public String getGameName() { return gameName; }

    public void setGameName(String gameName) { this.gameName = gameName; }

    public String getGameDesc() { return gameDesc; }

    public void setGameDesc(String gameDesc) { this.gameDesc = gameDesc; }

    /** 图标地址 */
    public String getSmallpic() { return smallpic; }

    public void setSmallpic(String smallpic) { this.smallpic = smallpic; }

    /** 下载次数 */
    public String getDownloads() { return downloads; }

    public void setDownloads(String downloads) { this.downloads = downloads; }

    /** Google Play 的下载地址 */
    public String getAndroidDownload() { return androidDownload; }

    public void setAndroidDownload(String androidDownload) { this.androidDownload = androidDownload; }

    /** 官网 */
    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    /** 粉丝页 */
    public String getFbUrl() { return fbUrl; }

    public void setFbUrl(String fbUrl) { this.fbUrl = fbUrl; }
}
