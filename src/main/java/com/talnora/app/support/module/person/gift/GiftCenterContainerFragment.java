package com.talnora.app.support.module.person.gift;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talnora.app.support.fragment.BaseFragment;
import com.talnora.app.support.utils.Transfer;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * Gift centre: a "game gifts" tab (GameGiftFragment) and an "owned gifts" tab (OwnedGiftFragment).
 */
public class GiftCenterContainerFragment extends BaseFragment {

	private View gameGift;
	private View ownedGift;

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_gift_center");
	}

	@Override
	protected void create(View view, Bundle bundle) {
		gameGift = view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "game_gift"));
		ownedGift = view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "owned_gift"));
		view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "back")).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Transfer.finishFragment(getActivity());
			}
		});
		gameGift.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				show(gameGift, new GameGiftFragment());
			}
		});
		ownedGift.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				show(ownedGift, new OwnedGiftFragment());
			}
		});
		// The game gifts tab opens first.
		show(gameGift, new GameGiftFragment());
	}

	/**
	 * Each tap loads the tab afresh, so a gift just claimed shows as got and is in the owned list.
	 */
	private void show(View tab, Fragment page) {
		// Exactly one tab is selected at a time.
		gameGift.setSelected(tab == gameGift);
		ownedGift.setSelected(tab == ownedGift);
		// The child manager keeps the pages inside this fragment. replace drops the previous tab's
		// page, so each tap builds a new one.
		getChildFragmentManager().beginTransaction()
				.replace(EfunResourceUtil.findViewIdByName(getActivity(), "gift_container"), page).commit();
	}
}
