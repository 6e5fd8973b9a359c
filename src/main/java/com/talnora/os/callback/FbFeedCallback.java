/*
 * Holds a single shared listener for share results. getInstance creates the holder once under a
 * class lock, and the demo passes share listeners to the SDK through an entity's setEfunCallBack
 * instead.
 */
package com.talnora.os.callback;

import com.talnora.core.callback.EfunCallBack;

public class FbFeedCallback {

	private static FbFeedCallback mInstance;

	/**
	 * The lock on the class means two threads calling this for the first time at the same moment
	 * still end up with the same holder.
	 */
	public static synchronized FbFeedCallback getInstance() {
		if (mInstance == null) {
			mInstance = new FbFeedCallback();
		}
		return mInstance;
	}

	private FbFeedListener mFbFeedListener;

	/**
	 * 設置臉書分享監听器
	 */
	public void setFbFeedListener(FbFeedListener _mFbFeedListener) {
		// Replaces any listener set earlier, and passing null clears it.
		this.mFbFeedListener = _mFbFeedListener;
	}

	public FbFeedListener getFbFeedListener() {
		return mFbFeedListener;
	}

	public interface FbFeedListener extends EfunCallBack {
		/**
		 * 成功
		 */
		void onSuccess();

		/**
		 * 失败
		 */
		void onFail();
	}

}
