package com.talnora.sdk.entrance.entity;

/**
 * 角色参数
 */
public abstract class EfunRoleEntity extends EfunBaseEntity {

	private String creditId;
	private String remark;
	/**
	 * roleId and serverCode name the role attached to the member on platform login.
	 */
	private String roleId;
	private String roleLevel;
	private String roleName;
	private String serverCode;
	/**
	 * Used only as the userId extra for Google pay; platform login uses the uid from the login
	 * instead.
	 */
	private String userId;

	public String getCreditId() {
		return creditId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getServerCode() {
		return serverCode;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
