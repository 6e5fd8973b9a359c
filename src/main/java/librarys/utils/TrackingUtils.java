/*
 * Sends analytics events through Analytics. The category is the fixed event prefix plus a game
 * code in parentheses, and the action and name constants fill the other two fields. init must run
 * first: it stores the Context used for the fallback game code and starts a session with an ID
 * read from string resources, while destory stops that session. The trackSingle overloads throttle
 * events by keeping a timestamp in EfunDatabase under a TAG group.
 */
package librarys.utils;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;

/**
 * 
 * 功能描述 : track的统计工具类，负责打点，头文件编写规则：category：内嵌APP-(gameCode),
 * action:根据‘统计定义’提供
 */
public class TrackingUtils {

	// action
	public static final String ACTION_PERSON = "个人中心", ACTION_FLOATBUTTON = "悬浮按钮", ACTION_SUMMARY = "资讯", ACTION_GAME = "游戏", ACTION_CS = "客服";
	private static final String EVENT = "内嵌APP";

	// 悬浮按钮
	public static final String NAME_FLOATBUTTON_ICON = "悬浮按钮icon", NAME_FLOATBUTTON_PERSON = "我icon",
			NAME_FLOATBUTTON_GAME = "游戏icon", NAME_FLOATBUTTON_GOODIES = "资讯icon",
			NAME_FLOATBUTTON_CS = "客服icon", NAME_FLOATBUTTON_STORE = "储值icon", 
			NAME_FLOATBUTTON_HIDE = "隐藏icon";

	// 资讯
	public static final String NAME_SUMMARY_BANNER = "banner-";

	// 游戏
	public static final String NAME_GAME_DETAIL = "-游戏详情",
			NAME_GAME_DETAIL_WEBSITE = "-游戏详情页-website", NAME_GAME_DETAIL_DOWNLOAD = "-游戏详情页-下载",
			NAME_GAME_DETAIL_FB = "-游戏详情页-Facebook", NAME_GAME_DOWNLOAD = "-下载";

	// 个人中心
	public static final String NAME_PERSON_OWN = "个人信息", NAME_PERSON_GIFT_CENTER = "礼包中心", NAME_PERSON_GASHAPON = "扭蛋";

	// 我要提问,查询,回复
	public static final String NAME_CS_ASK = "我要提问", NAME_CS_FAQ = "常见问题", NAME_CS_REPLY = "我的问题";

	/**
	 * Set by init and read by track only when gameCode is empty.
	 */
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
		Analytics.startNewSession(context,
				context.getString(EfunResourceUtil.findStringIdByName(context, "epd_google_analytics_id")));
	}

	public static void track(String action, String name, String gameCode) {
		if(!EfunStringUtil.isEmpty(gameCode)){
			// A gameCode of "abc" gives the category 内嵌APP-(abc).
			Analytics.trackEvent(EVENT + "-(" + gameCode + ")", action, name);
		}else{
			Analytics.trackEvent(EVENT + "-(" + EfunResConfiguration.getGameCode(mContext) + ")", action, name);
		}
	}

	// 在间隔时间内只触发一次，只使用数组的第一个参数
	public static void trackSingle(Context context, String[] etagKeys, String[] etagValues, String action, String name,
			long betweenTime, String TAG, String gameCode) {
		// Only index 0 of each array is used, and the stored value must parse as a long or
		// Long.parseLong throws NumberFormatException.
		String oldTime = EfunDatabase.getSimpleString(context, TAG, etagKeys[0]);
		if (!EfunStringUtil.isEmpty(oldTime)) {
			// If the stored value is 1000, the time is now 5000 and betweenTime is 3000, then 4000
			// > 3000, so the new value is saved and the event is sent. With betweenTime 5000,
			// nothing happens.
			if ((System.currentTimeMillis() - Long.parseLong(oldTime)) > betweenTime) {
				EfunDatabase.saveSimpleInfo(context, TAG, etagKeys[0], etagValues[0]);
				track(action, name, gameCode);
			}
		} else {
			EfunDatabase.saveSimpleInfo(context, TAG, etagKeys[0], etagValues[0]);
			track(action, name, gameCode);
		}
	}

	public static void trackSingle(Context context, String action, String name, long betweenTime, String TAG,
			String gameCode) {
		// A fixed key with the current time as its value means each stored stamp written here
		// parses as a long.
		String etagKeys[] = new String[] { "USER_START_APP" };
		String etagValues[] = new String[] { "" + System.currentTimeMillis() };
		String oldTime = EfunDatabase.getSimpleString(context, TAG, etagKeys[0]);
		if (!EfunStringUtil.isEmpty(oldTime)) {
			if ((System.currentTimeMillis() - Long.parseLong(oldTime)) > betweenTime) {
				EfunDatabase.saveSimpleInfo(context, TAG, etagKeys[0], etagValues[0]);
				track(action, name, gameCode);
			}
		} else {
			EfunDatabase.saveSimpleInfo(context, TAG, etagKeys[0], etagValues[0]);
			track(action, name, gameCode);
		}
	}

	public static void destory() {
		Analytics.stopSession();
	}
}
