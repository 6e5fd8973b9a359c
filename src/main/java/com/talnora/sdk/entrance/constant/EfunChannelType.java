package com.talnora.sdk.entrance.constant;

/**
 * 渠道类型
 */
public class EfunChannelType {

	/**
	 * The one constant here, meant as the channelType for efunChannelType.
	 */
	public static final String CHANNEL_GOOGLE = "google";
}
