package com.talnora.app.support.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * 局部加门的页面: the door covers only needDoorViews(); pages look those views up and then call
 * super.create.
 */
public abstract class OptionalDoorFragment extends DoorFragment {

	/** The views (FrameLayouts) that the door covers. */
	public ViewGroup[] needDoorViews() {
		return new ViewGroup[0];
	}

	/** Request types that shut the door when sent with requestData. */
	public int[] needDoorTaskId() {
		return new int[0];
	}

	@Override
	protected void create(View view, Bundle bundle) {
		// needDoorViews is read here, so pages look their views up before calling super.create.
		// The default empty array makes a door with no covers.
		door = new Door(getActivity(), needDoorViews());
	}

	@Override
	boolean shutsFor(int reqType) {
		return contains(needDoorTaskId(), reqType);
	}

	@Override
	boolean opensDoor() {
		// The door always opens when the answer comes.
		return true;
	}
}
