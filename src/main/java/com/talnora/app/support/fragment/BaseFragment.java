package com.talnora.app.support.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.app.FragmentContainerManager;

import librarys.entity.member.Member;

/**
 * 所有页面的父类: 加载 LayoutId() 的布局并交给 create; getMember / getParam 读取容器的数据集合
 */
public abstract class BaseFragment extends Fragment {

	protected abstract int LayoutId();

	/**
	 * @param view   the inflated page
	 * @param bundle the fragment's arguments (empty when none were set)
	 */
	protected abstract void create(View view, Bundle bundle);

	/** The page's view, built once: going back to the page hands it back, so create runs once per page. */
	private View page;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built only once. Coming back to the page reuses it, so create runs once per
		// fragment instance.
		if (page == null) {
			page = buildView(inflater, container);
		} else if (page.getParent() != null) {
			((ViewGroup) page.getParent()).removeView(page);
		}
		// A view can have only one parent. The old one is removed above, or the fragment manager's
		// addView would throw IllegalStateException.
		return page;
	}

	View buildView(LayoutInflater inflater, ViewGroup container) {
		// Inflated with attachToRoot false. The fragment manager adds the view to the container
		// itself.
		View view = inflater.inflate(LayoutId(), container, false);
		create(view, arguments());
		return view;
	}

	protected Bundle arguments() {
		// Never null, so create can read the bundle without checking.
		return getArguments() != null ? getArguments() : new Bundle();
	}

	/** The logged-in member, KEY_BEAN_MEMBER of the container's map. */
	public Member getMember() {
		// Needs a host activity that is a FragmentContainerManager. Gives null when the key is not
		// in the map.
		return (Member) ((FragmentContainerManager) getActivity()).getMap().get("KEY_BEAN_MEMBER");
	}

	/** A string entry of the container's map, e.g. "area" or "KEY_STRING_LANGUAGE". */
	public String getParam(String key) {
		return (String) ((FragmentContainerManager) getActivity()).getMap().get(key);
	}
}
