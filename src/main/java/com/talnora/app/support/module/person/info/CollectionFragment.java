package com.talnora.app.support.module.person.info;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.CoerciveDoorFragment;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.utils.Transfer;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.constant.FloatButton.IPlatDatabaseValues;
import librarys.entity.BaseResult;
import librarys.entity.member.Member;
import librarys.http.dao.Request;
import librarys.http.request.MemberDetailRequest;
import librarys.http.request.MemberUpdateRequest;
import librarys.http.response.BaseResponse;
import librarys.utils.ToastUtils;

/**
 * Personal info: the member's profile, loaded by member detail (61) and saved by member update (62).
 */
public class CollectionFragment extends CoerciveDoorFragment {

	/**
	 * The profile fields that MemberUpdateRequest sends, in its order; each has the edit box
	 * "collect_" + name.
	 */
	private static final String[] FIELDS = { "sex", "birthday", "idCard", "phone", "email", "address", "area", "line",
			"wechat", "profession", "favoriteGames" };

	/**
	 * edits[i] is the box of FIELDS[i]. text(i) and the values array in onSuccess rely on this
	 * index order.
	 */
	private EditText[] edits = new EditText[FIELDS.length];
	/** The profile's id from the last load, sent back with the update. */
	private String id = "";

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_collection");
	}

	@Override
	protected void create(View view, Bundle bundle) {
		super.create(view, bundle);
		// Each box is found by name, for example "collect_phone" for FIELDS[3].
		for (int i = 0; i < FIELDS.length; i++) {
			edits[i] = (EditText) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "collect_" + FIELDS[i]));
		}
		view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "back")).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Transfer.finishFragment(getActivity());
			}
		});
		view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "save")).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The request is built at the tap, from what the boxes hold then.
				requestDataWithDoor(createUpdateRequest());
			}
		});
		// The detail request and the update request both carry the same member credentials: uid,
		// sign, timestamp and game code.
		MemberDetailRequest request = new MemberDetailRequest(getMember().getUid(), platform(), getMember().getSign(),
				getMember().getTimestamp(), getMember().getGameCode(), "app", PlatformConfig.Version.PACKAGE_VERSION, getParam("KEY_STRING_LANGUAGE"), "android");
		request.setReqType(Request.REQ_MEMBER_DETAIL);
		requestData(request);
	}

	@Override
	public void onSuccess(int reqType, BaseResponse<?> response) {
		super.onSuccess(reqType, response);
		BaseResult result = (BaseResult) response.getData();
		// Any code but "1000" shows the server's message for either request, so nothing is filled
		// and nothing is marked.
		if (!"1000".equals(result.getCode())) {
			ToastUtils.toast(getActivity(), result.getMessage());
		} else if (reqType == Request.REQ_MEMBER_DETAIL) {
			Member member = (Member) result;
			id = member.getId();
			// Must follow FIELDS order. For example, values[3], the phone, goes into
			// collect_phone.
			String[] values = { member.getSex(), member.getBirthday(), member.getIdCard(), member.getPhone(),
					member.getEmail(), member.getAddress(), member.getArea(), member.getLine(), member.getWechat(),
					member.getProfession(), member.getFavoriteGames() };
			for (int i = 0; i < FIELDS.length; i++) {
				edits[i].setText(values[i]);
			}
		} else {
			// the profile is in: the member gift is no longer on offer (CommonUtil.checkMemberGiftStatue)
			EfunDatabase.saveSimpleInfo(getActivity(), IPlatDatabaseValues.PLATFORM_FILE, "MEMBER_GIFT" + getMember().getUid(), "1");
			ToastUtils.toast(getActivity(), EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_person_saved"));
		}
	}

	private MemberUpdateRequest createUpdateRequest() {
		// Arguments in order: id, then text(0) to text(9), then language and "android". The
		// favourite games, text(10), come last.
		MemberUpdateRequest request = new MemberUpdateRequest(getMember().getUid(), platform(), getMember().getSign(),
				getMember().getTimestamp(), getMember().getGameCode(), "app", PlatformConfig.Version.PACKAGE_VERSION, id, text(0), text(1), text(2),
				text(3), text(4), text(5), text(6), text(7), text(8), text(9), getParam("KEY_STRING_LANGUAGE"), "android",
				text(10));
		request.setReqType(Request.REQ_MEMBER_UPDATE);
		return request;
	}

	private String text(int field) {
		// Text goes as typed, untrimmed, and an empty box sends "".
		return edits[field].getText().toString();
	}

	private String platform() {
		// Uses the platform string prefixed with the area when one exists, for example
		// "en_efun_pf_platform", else the plain one.
		return CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area"));
	}

	@Override
	public boolean loadImmediately() {
		return true;
	}

	@Override
	public boolean autoControlDoor() {
		return true;
	}
}
