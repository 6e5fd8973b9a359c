/*
 * Keeps one shared finish listener in a lazily created holder. A caller sets the listener and
 * other code reads it back with the getter, which returns null until something has been set.
 */
package com.talnora.os.callback;

import com.talnora.core.callback.EfunCallBack;

public class GuanWangFinishCallback {

	private static GuanWangFinishCallback mInstance;

	/**
	 * Builds the holder on the first call and hands back that same object after that; unlike the
	 * share holder, this method takes no lock.
	 */
	public static GuanWangFinishCallback getInstance() {
		if (mInstance == null) {
			mInstance = new GuanWangFinishCallback();
		}
		return mInstance;
	}

	private GuanWangFinishListener mGuanWangFinishListener;

	/**
	 * 设置开启链接回调
	 */
	public void setGuanWangFinishListener(
			GuanWangFinishListener _mGuanWangFinishListener) {
		// Overwrites any earlier listener, so only the most recently set one is ever returned.
		this.mGuanWangFinishListener = _mGuanWangFinishListener;
	}

	public GuanWangFinishListener getGuanWangFinishListener() {
		return mGuanWangFinishListener;
	}

	public interface GuanWangFinishListener extends EfunCallBack {
		/**
		 * 開啟處理
		 */
		void onFinish();
	}
}
