package com.talnora.app.support.module.cs;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.app.support.fragment.BaseFragment;
import com.talnora.app.support.utils.Transfer;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * Common problems: one tab and one ProblemsFragment per question type. A type's page is made
 * when its tab is first chosen and kept (hidden) while another tab shows.
 */
public class ProblemsContainerFragment extends BaseFragment {

	/** Question types (the codes of CsAskFragment) and the string naming each tab. */
	private static final String[] TYPES = { "101", "102", "104", "108", "107" };
	/**
	 * In the same order as TYPES: TYPE_NAMES[i] names the tab of TYPES[i].
	 */
	private static final String[] TYPE_NAMES = { "efun_pf_question_type_recharge", "efun_pf_question_type_account",
			"efun_pf_question_type_guides", "efun_pf_question_type_activity", "efun_pf_question_type_other" };

	/**
	 * A slot stays null until its tab is first chosen.
	 */
	private ProblemsFragment[] fragments = new ProblemsFragment[TYPES.length];
	private LinearLayout tabs;
	/**
	 * -1 until the first show, so that show hides nothing.
	 */
	private int current = -1;

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_cs_problems_container");
	}

	@Override
	protected void create(View view, Bundle bundle) {
		view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "back")).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Transfer.finishFragment(getActivity());
			}
		});
		tabs = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "cs_problem_tabs"));
		for (int i = 0; i < TYPES.length; i++) {
			final int index = i;
			TextView tab = new TextView(getActivity());
			tab.setText(EfunResourceUtil.findStringIdByName(getActivity(), TYPE_NAMES[i]));
			tab.setGravity(Gravity.CENTER);
			// 20 px above and below: pixels, not dp.
			tab.setPadding(0, 20, 0, 20);
			tab.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(getActivity(), "efun_pf_cs_tab"));
			tab.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					show(index);
				}
			});
			// Width 0 with weight 1 makes the five tabs share the row equally, a fifth each.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
		}
		// The first type shows at start.
		show(0);
	}

	private void show(int index) {
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		if (current >= 0) {
			// Hidden, not removed, so the page keeps its state while another tab shows. Choosing
			// the shown tab hides and shows it in one transaction, so it stays shown.
			ft.hide(fragments[current]);
			tabs.getChildAt(current).setSelected(false);
		}
		if (fragments[index] == null) {
			fragments[index] = new ProblemsFragment();
			Bundle args = new Bundle();
			args.putString("KEY_STRING", TYPES[index]);
			fragments[index].setArguments(args);
			// The type code reaches the page as KEY_STRING.
			ft.add(EfunResourceUtil.findViewIdByName(getActivity(), "cs_problem_content"), fragments[index]);
		} else {
			ft.show(fragments[index]);
		}
		ft.commit();
		// The selected state is set at once, while the committed transaction runs later.
		tabs.getChildAt(index).setSelected(true);
		current = index;
	}
}
