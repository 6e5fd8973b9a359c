package com.talnora.app.support.widget.gadget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import librarys.utils.Screen;

/**
 * A small label button laid over a list row, e.g. the "has got" mark of a gift.
 */
public class MarkButton extends Button {

	public MarkButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * size is a Screen text size level.
	 */
	public void setMarkTextSize(int size) {
		// setTextSize takes sp.
		setTextSize(Screen.countTextSize(getContext(), size));
	}

	/**
	 * Shows the text of textId with padding px around it, at least as wide as the dimen widthId.
	 */
	public void setMarks(int textId, int padding, int widthId) {
		setText(textId);
		// Padding is in px, the same on all four sides.
		setPadding(padding, padding, padding, padding);
		// widthId is a dimen resource id, turned into px here.
		setMinWidth(getResources().getDimensionPixelSize(widthId));
	}
}
