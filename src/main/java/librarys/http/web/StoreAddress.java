package librarys.http.web;

/**
 * 
 * 功能描述 : 储值页面的地址参数, 也是平台中角色的储值信息
 */
public class StoreAddress extends BaseAddress {

	private String gameCode, serverCode, roleId, roleName, efunLevel, creditId, remark, payFrom, uid;

	public StoreAddress(String gameCode, String serverCode, String roleId, String roleName, String efunLevel,
			String creditId, String remark, String payFrom, String uid) {
		this.gameCode = gameCode;
		this.serverCode = serverCode;
		this.roleId = roleId;
		this.roleName = roleName;
		this.efunLevel = efunLevel;
		this.creditId = creditId;
		this.remark = remark;
		this.payFrom = payFrom;
		this.uid = uid;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getServerCode() {
		return serverCode;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getEfunLevel() {
		return efunLevel;
	}

	public String getPayFrom() {
		return payFrom;
	}
}
