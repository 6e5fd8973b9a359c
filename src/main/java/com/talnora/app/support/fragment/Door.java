package com.talnora.app.support.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * 加载时的"门": a cover with a progress wheel laid over the given views while a request runs.
 * Each view must be a FrameLayout (or another group that stacks its children).
 */
public class Door {

	private ArrayList<View> covers = new ArrayList<View>();

	public Door(Context context, ViewGroup[] views) {
		for (ViewGroup group : views) {
			FrameLayout cover = new FrameLayout(context);
			// Alpha 0x99 is 153/255, a white about 60% opaque.
			cover.setBackgroundColor(Color.argb(0x99, 0xff, 0xff, 0xff));
			// the cover takes the touches, so the page under it cannot be used meanwhile
			cover.setClickable(true);
			// -2 is WRAP_CONTENT: the wheel keeps its own size, centred.
			cover.addView(new ProgressBar(context), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
			cover.setVisibility(View.GONE);
			// -1 is MATCH_PARENT, so the cover fills the whole group. With an empty array the door
			// covers nothing.
			group.addView(cover, new ViewGroup.LayoutParams(-1, -1));
			covers.add(cover);
		}
	}

	public void shut() {
		for (View cover : covers) {
			// Brought to the front again at each shut, so views added to the group after the cover
			// stay under it.
			cover.bringToFront();
			cover.setVisibility(View.VISIBLE);
		}
	}

	public void open() {
		for (View cover : covers) {
			cover.setVisibility(View.GONE);
		}
	}

}
