package com.talnora.app.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * The body of a game row: icon, description and download count, children of this view in the
 * layout.
 */
public class GameItemContainer extends LinearLayout {

	public GameItemContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Found afresh on each call, so this only works once the layout has inflated the children.
	 */
	public ImageView getIconView() {
		return (ImageView) findViewById(EfunResourceUtil.findViewIdByName(getContext(), "icon"));
	}

	/**
	 * Sets the description and the download count together, each as given.
	 */
	public void setTexts(String description, String downloads) {
		((TextView) findViewById(EfunResourceUtil.findViewIdByName(getContext(), "game_desc"))).setText(description);
		((TextView) findViewById(EfunResourceUtil.findViewIdByName(getContext(), "downloads"))).setText(downloads);
	}
}
