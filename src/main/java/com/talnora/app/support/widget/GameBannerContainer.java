package com.talnora.app.support.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner strip of a game's detail: a ViewPager filling this view.
 */
public class GameBannerContainer extends FrameLayout {

	private ViewPager viewPager;

	public GameBannerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The pager is made in code and has no layout id, so callers reach it through
		// getViewPager.
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	public int getViewPagerHeight() {
		// 0 until the pager has been laid out.
		return viewPager.getHeight();
	}
}
