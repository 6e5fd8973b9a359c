package com.talnora.os.callback;

import com.talnora.core.callback.EfunCallBack;

/**
 * 
 * @desp 支付回调
 *
 */
public interface OnPayListener extends EfunCallBack {

	/**
	 * 支付成功
	 */
	public void OnSuccess();

	/**
	 * 支付失败
	 */
	public void OnOthers();
}
