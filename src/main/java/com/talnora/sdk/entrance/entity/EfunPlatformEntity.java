package com.talnora.sdk.entrance.entity;

/**
 * 平台参数: 状态 1, 7, 8 角色登入平台; 3 游戏, 4 客服, 5 储值, 其他 个人中心
 */
public class EfunPlatformEntity extends EfunRoleEntity {

	/**
	 * Defaults to 0, which opens the member centre once a role is logged in.
	 */
	private int platformStatu;

	public int getPlatformStatu() {
		return platformStatu;
	}

	public void setPlatformStatu(int platformStatu) {
		this.platformStatu = platformStatu;
	}
}
