/*
 * Shows the member's profile page. create looks up its views by resource name, fills the id,
 * level, gold value and package version from getMember(), and sets click handlers. Each handler
 * pushes another fragment through the hosting activity, which must implement
 * FragmentContainerManager. The level and gold info links open SimpleWebFragment with a URL from
 * createUrl(int). The knock-egg row uses createUrl(), which builds a KnockEggAddress from the
 * member's account, uid, sign and timestamp. onResume re-reads only the gold value, so it is
 * refreshed each time the page returns to the front.
 */
package com.talnora.app.support.module.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.app.FragmentContainerManager;
import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.BaseFragment;
import com.talnora.app.support.module.person.gift.GiftCenterContainerFragment;
import com.talnora.app.support.module.person.info.CollectionFragment;
import com.talnora.app.support.module.web.SimpleWebFragment;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;

import librarys.http.web.KnockEggAddress;
import librarys.security.DESCoder;
import librarys.utils.SaveInstance;
import librarys.utils.TrackingUtils;

public class PersonFragment extends BaseFragment {

	/**
	 * efun id
	 */
	private TextView vid;

	/**
	 * 会员等级
	 */
	private TextView level;

	/**
	 * 会员金币
	 */
	private TextView medal;

	/**
	 * 会员等级查询
	 */
	private TextView levelInfo;

	/**
	 * Tapping it opens the gold/points web page.
	 */
	private TextView medalInfo;

	private TextView version;

	private TextView vip;

	private TextView vipInfo;
	/**
	 * 礼包中心
	 */
	private LinearLayout giftCenter;
	/**
	 * 个人信息
	 */
	private LinearLayout collectData;

	/**
	 * Row that opens the knock-egg web page, whose URL comes from createUrl().
	 */
	private LinearLayout knockEgg;

	/**
	 * Caption whose text is chosen by CommonUtil.checkMemberGiftStatue in create.
	 */
	private TextView collectDataDes;

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_person");
	}

	@Override
	public void onResume() {
		super.onResume();
		// medal stays null until create has bound it, so this check skips the refresh if that has
		// not happened yet.
		if (medal != null) {
			medal.setText(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_medal") + getMember().getGoldValue());
		}
	}

	@Override
	protected void create(View view, Bundle savedInstanceState) {
		vid = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "vid"));
		level = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "level"));
		medal = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "medal"));
		levelInfo = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "level_info"));
		medalInfo = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "medal_info"));
		version = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "persion_version_des"));
		collectDataDes = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "collect_data_des"));
		giftCenter = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "gift_center"));
		collectData = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "collect_data"));
		knockEgg = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "knock_egg"));

		vid.setText(getMember().getUid());
		// Level and gold are shown after localized labels looked up by resource name, built by
		// plain string concatenation.
		level.setText(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_level") + getMember().getMemberLevel());
		medal.setText(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_medal") + getMember().getGoldValue());
		version.setText("V " + PlatformConfig.Version.PACKAGE_VERSION);

		// The first caption is used when the gift status check returns true, and the "_sec"
		// variant otherwise.
		if (CommonUtil.checkMemberGiftStatue(getActivity())) {
			collectDataDes.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_persion_collect_data_des"));
		} else {
			collectDataDes.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_persion_collect_data_des_sec"));
		}

		// The level-info and medal-info handlers differ only in the title and method resource.
		// Each puts a title, a URL and the origin tag "PERSION" into SimpleWebFragment's argument
		// Bundle and adds it under the tag "web_common". The cast throws ClassCastException if the
		// host activity is not a FragmentContainerManager.
		levelInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE",
						EfunResourceUtil.findStringByName(getActivity(), "efun_pf_title_web_level"));
				bundle.putString("KEY_STRING_URL",
						createUrl(EfunResourceUtil.findStringIdByName(getActivity(), "epd_method_member_level")));
				bundle.putString("KEY_FROM", "PERSION");
				mSimpleWebFragment.setArguments(bundle);
				((FragmentContainerManager) getActivity()).addFragment(mSimpleWebFragment, "web_common");
			}
		});
		medalInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE",
						EfunResourceUtil.findStringByName(getActivity(), "efun_pf_title_web_medal_info"));
				bundle.putString("KEY_STRING_URL",
						createUrl(EfunResourceUtil.findStringIdByName(getActivity(), "epd_method_member_point")));
				bundle.putString("KEY_FROM", "PERSION");
				mSimpleWebFragment.setArguments(bundle);
				((FragmentContainerManager) getActivity()).addFragment(mSimpleWebFragment, "web_common");
			}
		});

		// The gift-center and collection handlers first log a tracking event with the member's
		// game code. They then push their fragment under the tags "gift" and "PERSION_COLLECTION".
		giftCenter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track(TrackingUtils.ACTION_PERSON, TrackingUtils.NAME_PERSON_GIFT_CENTER, getMember().getGameCode());
				GiftCenterContainerFragment mCenterFragment = new GiftCenterContainerFragment();
				((FragmentContainerManager) getActivity()).addFragment(mCenterFragment, "gift");
			}
		});

		collectData.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track(TrackingUtils.ACTION_PERSON, TrackingUtils.NAME_PERSON_OWN, getMember().getGameCode());
				CollectionFragment mCollectionContainerFragment = new CollectionFragment();
				((FragmentContainerManager) getActivity()).addFragment(mCollectionContainerFragment, "PERSION_COLLECTION");
			}
		});

		// Tracks the tap, then opens the web page with the address from the no-argument createUrl.
		knockEgg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track(TrackingUtils.ACTION_PERSON, TrackingUtils.NAME_PERSON_GASHAPON, getMember().getGameCode());
				SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE",
						EfunResourceUtil.findStringByName(getActivity(), "efun_pf_title_web_knock_egg"));
				bundle.putString("KEY_STRING_URL", createUrl());
				bundle.putString("KEY_FROM", "PERSION");
				mSimpleWebFragment.setArguments(bundle);
				((FragmentContainerManager) getActivity()).addFragment(mSimpleWebFragment, "web_common");
			}
		});
	}

	/**
	 * The base URL comes from SaveInstance, keyed by the decoded "epd_key_web" resource string.
	 * The method path is the decoded "epd_method_knock_egg" string. The address carries the
	 * account name, uid, the literal "app", the language argument, sign, timestamp and package
	 * version.
	 */
	private String createUrl() {
		String url = SaveInstance.get().getPlatUrlByKey(getActivity(),
				DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_key_web")));
		String method = DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_method_knock_egg"));
		KnockEggAddress address = new KnockEggAddress(getMember().getAccountName(), getMember().getUid(), "app",
				getParam("KEY_STRING_LANGUAGE"), getMember().getSign(), getMember().getTimestamp(), PlatformConfig.Version.PACKAGE_VERSION);
		// When the area-prefixed platform name equals "eid", "id/" is inserted between the base
		// URL and the method, giving base + "id/" + method + "?". Otherwise the host is base +
		// method + "?".
		if (CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area")).equals("eid")) {
			address.setHost(url + "id/" + method + "?");
		} else {
			address.setHost(url + method + "?");
		}
		return address.buildAddress(KnockEggAddress.class);
	}

	/**
	 * Here method is a string resource id passed straight to DESCoder.deCode, not a string. The
	 * query carries size "small" on a phone and "large" otherwise, the language argument and the
	 * package version. For example, base "B", method "M", a phone, language "en" and version "V"
	 * yield "BM?size=small&language=en&packageVersion=V".
	 */
	private String createUrl(int method) {
		String url = SaveInstance.get().getPlatUrlByKey(getActivity(),
				DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_key_web")));
		String methodStr = DESCoder.deCode(getActivity(), method);
		String size;
		if (EfunScreenUtil.getInStance(getActivity()).isPhone(getActivity())) {
			size = "small";
		} else {
			size = "large";
		}
		String language = getParam("KEY_STRING_LANGUAGE");
		// Logs the full URL at error level, then returns the same string built again.
		EfunLogUtil.logE(url + methodStr + "?size=" + size + "&language=" + language + "&packageVersion=" + PlatformConfig.Version.PACKAGE_VERSION);
		return url + methodStr + "?size=" + size + "&language=" + language + "&packageVersion=" + PlatformConfig.Version.PACKAGE_VERSION;
	}
}
