package com.talnora.app.support.widget.observable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its callbacks of each scroll and of the finger going down and up.
 */
public class ObservableScrollView extends ScrollView {

	private ObservableScrollViewCallbacks callbacks;
	private boolean firstScroll;
	private boolean dragging;
	private int downY;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (callbacks != null) {
			// firstScroll is true only for the first scroll after a finger goes down.
			callbacks.onScrollChanged(t, firstScroll, dragging);
			firstScroll = false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (callbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Interception sees the down even when a child takes the touch, so the down is always
			// caught.
			firstScroll = dragging = true;
			// The scroll position at the down, which the up is compared against.
			downY = getScrollY();
			callbacks.onDownMotionEvent();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (callbacks != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			dragging = false;
			int y = getScrollY();
			// Compared with the scroll at the down. For example, downY 100 and y 250 gives UP.
			callbacks.onUpOrCancelMotionEvent(y > downY ? ScrollState.UP : y < downY ? ScrollState.DOWN : ScrollState.STOP);
		}
		return super.onTouchEvent(ev);
	}
}
