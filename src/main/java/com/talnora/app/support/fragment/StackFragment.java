package com.talnora.app.support.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talnora.app.FragmentContainerManager;
import com.talnora.app.support.module.game.GameFragment;
import com.talnora.app.support.module.web.SimpleWebFragment;
import com.talnora.core.tools.EfunResourceUtil;

import java.util.HashMap;

import librarys.http.web.StoreAddress;
import librarys.security.DESCoder;
import librarys.utils.SaveInstance;

/**
 * 页面栈: holds the pages in its child fragment manager and opens the page named by
 * KEY_TO_FRAGMENT under that name as its tag.
 */
public class StackFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout layout = new FrameLayout(getActivity());
		// the pages go into this view, found by the same id as the activity's container
		layout.setId(EfunResourceUtil.findViewIdByName(getActivity(), "child_fragment"));
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// On restore, the child fragment manager puts its pages back itself. Adding one here would
		// stack a second copy.
		if (savedInstanceState != null) {
			return;
		}
		HashMap<String, Object> map = ((FragmentContainerManager) getActivity()).getMap();
		String to = (String) map.get("KEY_TO_FRAGMENT");
		Fragment page = null;
		// A missing or unknown KEY_TO_FRAGMENT leaves the stack empty.
		if ("game".equals(to)) {
			page = new GameFragment();
		} else if ("pay".equals(to)) {
			// For "pay", KEY_BEAN_PAY must hold a StoreAddress, since storePage calls setHost on
			// it.
			page = storePage((StoreAddress) map.get("KEY_BEAN_PAY"));
		} else if ("cs".equals(to)) {
			page = new com.talnora.app.support.module.cs.CsFragment();
		} else if ("u_info".equals(to)) {
			page = new com.talnora.app.support.module.person.PersonFragment();
		}
		if (page != null) {
			// The page's tag is the KEY_TO_FRAGMENT value. It is not added to the back stack, so
			// goBack cannot pop it.
			getChildFragmentManager().beginTransaction()
					.replace(EfunResourceUtil.findViewIdByName(getActivity(), "child_fragment"), page, to).commit();
		}
	}

	/** The store: the web URL + the store method, followed by the pay bean's fields. */
	private Fragment storePage(StoreAddress address) {
		String url = SaveInstance.get().getPlatUrlByKey(getActivity(),
				DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_key_web")));
		String method = DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_method_store"));
		// The host ends in "?" so that buildAddress can append the pay bean's fields as the query.
		address.setHost(url + method + "?");
		Bundle bundle = new Bundle();
		bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(), "efun_pf_store"));
		bundle.putString("KEY_STRING_URL", address.buildAddress(StoreAddress.class));
		SimpleWebFragment web = new SimpleWebFragment();
		web.setArguments(bundle);
		return web;
	}

	/** Back one page. */
	public void goBack() {
		// Pops only pages added to the child back stack. With none, nothing happens.
		getChildFragmentManager().popBackStack();
	}
}
