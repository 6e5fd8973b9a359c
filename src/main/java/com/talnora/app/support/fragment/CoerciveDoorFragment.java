package com.talnora.app.support.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 整页加门的页面: the door covers the whole page.
 */
public abstract class CoerciveDoorFragment extends DoorFragment {

	/** True when the page loads at once: it starts covered until its first answer. */
	public abstract boolean loadImmediately();

	/** True when the door opens by itself at each answer; false leaves door.open to the page. */
	public abstract boolean autoControlDoor();

	@Override
	View buildView(LayoutInflater inflater, ViewGroup container) {
		// The page is wrapped in a FrameLayout so the door's cover stacks over all of it.
		FrameLayout root = new FrameLayout(getActivity());
		View view = inflater.inflate(LayoutId(), root, false);
		root.addView(view);
		// The door is made before create, so requests sent from create can use it.
		door = new Door(getActivity(), new ViewGroup[] { root });
		if (loadImmediately()) {
			door.shut();
		}
		create(view, arguments());
		return root;
	}

	/** The door is made in onCreateView, so nothing is left to do here. */
	@Override
	protected void create(View view, Bundle bundle) {
	}

	@Override
	boolean shutsFor(int reqType) {
		// requestData never shuts the door here. Only requestDataWithDoor and loadImmediately do.
		return false;
	}

	@Override
	boolean opensDoor() {
		return autoControlDoor();
	}
}
