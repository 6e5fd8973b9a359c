package com.talnora.sdk.entrance.constant;

/**
 * 充值方式
 */
public class EfunPayType {

	/** Google Play 储值 */
	public static final int PAY_GOOGLE = 1;

	/** 官网 (平台商城) 储值 */
	public static final int PAY_THIRD_PLATFORM = 2;
}
