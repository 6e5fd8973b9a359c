package com.talnora.sdk.entrance.entity;

/**
 * 储值参数: 回调 OnPayListener (PAY_GOOGLE) 或 GuanWangFinishListener (PAY_THIRD_PLATFORM)
 */
public class EfunPayEntity extends EfunRoleEntity {

	/**
	 * Sent as the paramMoney extra to BillingActivity.
	 */
	private String payMoney;
	/**
	 * PAY_GOOGLE or PAY_THIRD_PLATFORM; any other value makes efunPay do nothing.
	 */
	private int payType;
	private String productId;

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
