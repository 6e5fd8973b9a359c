package com.talnora.sdk.entrance.entity;

/**
 * 分享参数: 回调 FbFeedListener
 */
public class EfunShareEntity extends EfunBaseEntity {

	private String shareLinkUrl;
	private String shareCaption;
	private String shareDescrition;
	private String shareLinkName;
	private String sharePictureUrl;
	private int shareType;

	/**
	 * efunShare passes this and the caption to FbShareDialog.
	 */
	public String getShareLinkUrl() {
		return shareLinkUrl;
	}

	public void setShareLinkUrl(String shareLinkUrl) {
		this.shareLinkUrl = shareLinkUrl;
	}

	public String getShareCaption() {
		return shareCaption;
	}

	public void setShareCaption(String shareCaption) {
		this.shareCaption = shareCaption;
	}

	public void setShareDescrition(String shareDescrition) {
		this.shareDescrition = shareDescrition;
	}

	public void setShareLinkName(String shareLinkName) {
		this.shareLinkName = shareLinkName;
	}

	public void setSharePictureUrl(String sharePictureUrl) {
		this.sharePictureUrl = sharePictureUrl;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}
}
