package librarys.entity.member;

import librarys.entity.BaseResult;

/**
 * 会员: MemberResponse 填入的帐号信息, MemberDetailResponse 填入的个人资料, 以及登录的角色
 */
public class Member extends BaseResult {

    private String accessToken, accountName, address, areaDesc, auth_code, authed, email, gameCode, isSendGold,
            icon, ip, isAccept, isVip, loginType, password, privilege, rango, rangoLevel, sex, sign, thirdId,
            timestamp, uid, urlParamString, username, phone, bindEmail, isAuthPhone, nextGotGold, from, apps;
    private long createdTime, modifiedTime;
    /**
     * Each numeric field is 0 until a setter runs.
     */
    private int currentExp, expPercentage, goldValue, gotGold, levelupExp, memberLevel;
    /** 个人资料 (MemberUpdateRequest 提交的字段) */
    private String id, birthday, idCard, area, line, wechat, profession, favoriteGames;
    /**
     * Not filled from the server: EfunSDK attaches it after a successful member fetch.
     */
    private MemberRole memberRole;

    /**
     * uid is held as text, but its only setter takes a long.
     */
    public String getUid() { return uid; }

    /** 服务器下发的 uid 是数字, 页面按文本使用 */
    public void setUid(long uid) { this.uid = String.valueOf(uid); }

    public String getAccountName() { return accountName; }

    public void setAccountName(String accountName) { this.accountName = accountName; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getGameCode() { return gameCode; }

    public void setGameCode(String gameCode) { this.gameCode = gameCode; }

    public String getSign() { return sign; }

    public void setSign(String sign) { this.sign = sign; }

    public String getTimestamp() { return timestamp; }

    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public int getGoldValue() { return goldValue; }

    public void setGoldValue(int goldValue) { this.goldValue = goldValue; }

    public int getMemberLevel() { return memberLevel; }

    public void setMemberLevel(int memberLevel) { this.memberLevel = memberLevel; }

    public MemberRole getMemberRole() { return memberRole; }

    public void setMemberRole(MemberRole memberRole) { this.memberRole = memberRole; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getSex() { return sex; }

    public void setSex(String sex) { this.sex = sex; }

    public String getBirthday() { return birthday; }

    public void setBirthday(String birthday) { this.birthday = birthday; }

    public String getIdCard() { return idCard; }

    public void setIdCard(String idCard) { this.idCard = idCard; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getArea() { return area; }

    public void setArea(String area) { this.area = area; }

    public String getLine() { return line; }

    public void setLine(String line) { this.line = line; }

    public String getWechat() { return wechat; }

    public void setWechat(String wechat) { this.wechat = wechat; }

    public String getProfession() { return profession; }

    public void setProfession(String profession) { this.profession = profession; }

    public String getFavoriteGames() { return favoriteGames; }

    public void setFavoriteGames(String favoriteGames) { this.favoriteGames = favoriteGames; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public void setAreaDesc(String areaDesc) { this.areaDesc = areaDesc; }

    public void setAuth_code(String auth_code) { this.auth_code = auth_code; }

    public void setAuthed(String authed) { this.authed = authed; }

    public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }

    public void setCurrentExp(int currentExp) { this.currentExp = currentExp; }

    public void setExpPercentage(int expPercentage) { this.expPercentage = expPercentage; }

    public void setGotGold(int gotGold) { this.gotGold = gotGold; }

    public void setIsSendGold(String isSendGold) { this.isSendGold = isSendGold; }

    public void setIp(String ip) { this.ip = ip; }

    public void setIsAccept(String isAccept) { this.isAccept = isAccept; }

    public void setIsVip(String isVip) { this.isVip = isVip; }

    public void setLevelupExp(int levelupExp) { this.levelupExp = levelupExp; }

    public void setLoginType(String loginType) { this.loginType = loginType; }

    public void setModifiedTime(long modifiedTime) { this.modifiedTime = modifiedTime; }

    public void setPassword(String password) { this.password = password; }

    public void setPrivilege(String privilege) { this.privilege = privilege; }

    public void setRango(String rango) { this.rango = rango; }

    public void setRangoLevel(String rangoLevel) { this.rangoLevel = rangoLevel; }

    public void setThirdId(String thirdId) { this.thirdId = thirdId; }

    public void setUrlParamString(String urlParamString) { this.urlParamString = urlParamString; }

    public void setBindEmail(String bindEmail) { this.bindEmail = bindEmail; }

    public void setIsAuthPhone(String isAuthPhone) { this.isAuthPhone = isAuthPhone; }

    public void setNextGotGold(String nextGotGold) { this.nextGotGold = nextGotGold; }

    public void setFrom(String from) { this.from = from; }

    public void setApps(String apps) { this.apps = apps; }
}
