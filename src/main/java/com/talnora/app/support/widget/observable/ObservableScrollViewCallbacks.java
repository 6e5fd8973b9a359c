package com.talnora.app.support.widget.observable;

/**
 * Listens to the scrolling of an ObservableScrollView.
 */
public interface ObservableScrollViewCallbacks {

	/**
	 * @param scrollY     the vertical scroll position
	 * @param firstScroll true for the first move after the finger touched down
	 * @param dragging    true while the finger is on the view
	 */
	void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

	/**
	 * Called on touch down; onUpOrCancelMotionEvent ends the same gesture.
	 */
	void onDownMotionEvent();

	void onUpOrCancelMotionEvent(ScrollState scrollState);
}
