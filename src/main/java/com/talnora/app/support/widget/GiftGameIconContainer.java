package com.talnora.app.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Frame holding the game icon of a gift row.
 */
public class GiftGameIconContainer extends FrameLayout {

	private ImageView icon;

	public GiftGameIconContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		icon = new ImageView(context);
		// FIT_CENTER keeps the whole icon visible at its own aspect ratio inside the frame.
		icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ImageView getIconView() {
		return icon;
	}
}
