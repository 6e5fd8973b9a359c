package com.talnora.app.support.utils;

import android.app.Activity;
import android.content.Context;

import com.talnora.app.FragmentContainerManager;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.constant.FloatButton.IPlatDatabaseValues;
import librarys.entity.member.Member;

public class CommonUtil {

	/**
	 * The string resource named area + "_" + name (e.g. "en_efun_pf_platform"), else the one named
	 * name.
	 */
	public static String addPrefixStringByName(Context context, String name, String area) {
		// 0 means no resource has that name. The plain name is then used, and it must exist for
		// getString to succeed.
		int id = EfunResourceUtil.findStringIdByName(context, area + "_" + name);
		if (id == 0) {
			id = EfunResourceUtil.findStringIdByName(context, name);
		}
		return context.getString(id);
	}

	/**
	 * Whether the member gift (for completing the profile) is still on offer to the container's
	 * member: true until CollectionFragment has saved this member's profile on this device.
	 */
	public static boolean checkMemberGiftStatue(Activity activity) {
		Member member = (Member) ((FragmentContainerManager) activity).getMap().get("KEY_BEAN_MEMBER");
		// Any stored value counts as taken; CollectionFragment stores "1". The key holds the uid,
		// so each member on the device has their own mark.
		return EfunDatabase.getSimpleString(activity, IPlatDatabaseValues.PLATFORM_FILE, "MEMBER_GIFT" + member.getUid()).length() == 0;
	}
}
