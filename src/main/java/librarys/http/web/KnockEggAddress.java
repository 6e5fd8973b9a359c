package librarys.http.web;

/**
 * 
 * 功能描述 : 扭蛋页面的地址参数
 */
public class KnockEggAddress extends BaseAddress {

	private String accountName, userid, fromType, language, sign, timestamp, packageVersion;

	public KnockEggAddress(String accountName, String userid, String fromType, String language, String sign,
			String timestamp, String packageVersion) {
		this.accountName = accountName;
		this.userid = userid;
		this.fromType = fromType;
		this.language = language;
		this.sign = sign;
		this.timestamp = timestamp;
		this.packageVersion = packageVersion;
	}
}
