package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunCallBack;

/**
 * 调用 SDK 的参数: 回调
 */
public abstract class EfunBaseEntity {

	/**
	 * EfunSDK casts this to the listener type each call expects; a wrong type throws
	 * ClassCastException.
	 */
	private EfunCallBack efunCallBack;

	public EfunCallBack getEfunCallBack() {
		return efunCallBack;
	}

	public void setEfunCallBack(EfunCallBack efunCallBack) {
		this.efunCallBack = efunCallBack;
	}
}
