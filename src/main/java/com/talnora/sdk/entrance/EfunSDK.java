package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnora.app.FragmentContainerManager;
import com.talnora.app.support.constant.Config;
import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.fb.FbShareDialog;
import com.talnora.os.ads.S2SAdvert;
import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.callback.GuanWangFinishCallback;
import com.talnora.os.callback.OnPayListener;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.control.AdsEventListener;
import com.talnora.os.control.Controls;
import com.talnora.os.google.BillingActivity;
import com.talnora.os.listeners.EventListener;
import com.talnora.platform.login.EfunLoginDialog;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunRoleEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

import java.util.HashMap;

import librarys.entity.member.Member;
import librarys.entity.member.MemberRole;
import librarys.http.RequestProxy;
import librarys.http.ResponseProxy;
import librarys.http.dao.Request;
import librarys.http.request.MemberRequest;
import librarys.http.task.Commend;
import librarys.http.task.CommendCallBack;
import librarys.http.web.StoreAddress;
import librarys.security.DESCoder;
import librarys.support.callback.OnCompleteListener;
import librarys.utils.UrlUtils;

/**
 * SDK 入口: 登录、储值、分享、平台、广告
 */
public class EfunSDK {

	/**
	 * Matched in onActivityResult; the game must forward its results there and use other codes of
	 * its own.
	 */
	private static final int REQUEST_GOOGLE_PAY = 0xEF01, REQUEST_STORE = 0xEF02;

	private static EfunSDK instance;

	private final AdsEventListener eventListener = new EventListener();
	private final S2SAdvert s2sAdvert = new S2SAdvert();

	// 登录结果
	private String uid, sign, timestamp, loginType;
	// 登入平台的角色
	private StoreAddress role;
	/**
	 * Set together with role, and only after a member fetch succeeds; both are cleared on each new
	 * login.
	 */
	private Member member;

	/**
	 * Kept from the last PAY_GOOGLE call; a later call replaces it.
	 */
	private OnPayListener payListener;

	public static synchronized EfunSDK getInstance() {
		if (instance == null) {
			instance = new EfunSDK();
		}
		return instance;
	}

	/**
	 * 选择渠道; also reads the assigned language
	 */
	public void efunChannelType(Context context, String channelType) {
		AppUiConfiguration.setChannel(context, channelType);
		Controls.instance().init(context);
	}

	/**
	 * 广告初始化: S2SAdvert on every start, its once-only calls on the first start.
	 */
	public void efunAds(Activity activity) {
		// The start count is stored as text; missing or empty means no start yet.
		String saved = EfunDatabase.getSimpleString(activity, "efun_ads", "startCount");
		// E.g. a saved "2" gives count 3; a non-numeric saved value throws NumberFormatException.
		int count = (EfunStringUtil.isEmpty(saved) ? 0 : Integer.parseInt(saved)) + 1;
		EfunDatabase.saveSimpleInfo(activity, "efun_ads", "startCount", String.valueOf(count));
		s2sAdvert.s2sRunEvery(activity, activity.getIntent(), count);
		// The once-only calls run only when the stored count was empty; the count keeps growing
		// after that.
		if (count == 1) {
			s2sAdvert.onlyOnceForADS(activity, activity.getIntent(), count);
			s2sAdvert.s2sResultRunOnlyOne(activity);
		}
	}

	/**
	 * 登录: the sign-in; the answer always goes to the entity's OnEfunLoginListener.
	 */
	public void efunLogin(final Activity activity, final EfunLoginEntity entity) {
		EfunLoginDialog.show(activity, new OnEfunLoginListener() {

			@Override
			public void onFinishLoginProcess(LoginParameters body) {
				EfunLogUtil.logI("login code: " + body.getCode());
				// Only codes 1000 and 1006 store the session; any other code is still passed to
				// the game's listener below.
				if ("1000".equals(body.getCode()) || "1006".equals(body.getCode())) {
					uid = body.getUserId();
					sign = body.getSign();
					timestamp = body.getTimestamp();
					loginType = String.valueOf(body.getLoginType());
					// a new login has no platform role yet
					role = null;
					member = null;
					eventListener.loginEvent(activity, body.getLoginType());
					// 1006 is also reported as a registration, after the login event.
					if ("1006".equals(body.getCode())) {
						eventListener.registerEvent(activity, body.getLoginType());
					}
				}
				((OnEfunLoginListener) entity.getEfunCallBack()).onFinishLoginProcess(body);
			}
		});
	}

	/**
	 * 储值: PAY_GOOGLE opens BillingActivity; PAY_THIRD_PLATFORM logs the role in and opens the store page.
	 */
	public void efunPay(final Activity activity, EfunPayEntity entity) {
		// Any other pay type does nothing, and no callback fires.
		if (entity.getPayType() == EfunPayType.PAY_GOOGLE) {
			// The callback must be an OnPayListener, or this cast throws ClassCastException.
			payListener = (OnPayListener) entity.getEfunCallBack();
			Intent intent = new Intent(activity, BillingActivity.class);
			intent.putExtra("userId", entity.getUserId());
			intent.putExtra("creditId", entity.getCreditId());
			intent.putExtra("serverCode", entity.getServerCode());
			intent.putExtra("paramSku", entity.getProductId());
			intent.putExtra("paramMoney", entity.getPayMoney());
			intent.putExtra("efunLevel", entity.getRoleLevel());
			intent.putExtra("efunRole", entity.getRoleName());
			intent.putExtra("remark", entity.getRemark());
			// The result returns through onActivityResult with REQUEST_GOOGLE_PAY.
			activity.startActivityForResult(intent, REQUEST_GOOGLE_PAY);
		} else if (entity.getPayType() == EfunPayType.PAY_THIRD_PLATFORM) {
			// Set before the platform login so the store page's finish reaches this listener; the
			// callback must implement GuanWangFinishListener.
			GuanWangFinishCallback.getInstance().setGuanWangFinishListener(
					(GuanWangFinishCallback.GuanWangFinishListener) entity.getEfunCallBack());
			platformLogin(activity, entity, new OnCompleteListener() {

				@Override
				public void obeyed() {
					// The store opens only after the member fetch succeeds; on failure nothing
					// opens and no callback fires.
					openPlatform(activity, "pay", REQUEST_STORE);
				}
			});
		}
	}

	/**
	 * 分享: the share dialog's answer goes to FbFeedCallback's listener.
	 */
	public void efunShare(Activity activity, EfunShareEntity entity) {
		// Stored globally and read back in onShareResult, so a share started before this one
		// answers replaces its listener.
		FbFeedCallback.getInstance().setFbFeedListener((FbFeedCallback.FbFeedListener) entity.getEfunCallBack());
		FbShareDialog.show(activity, entity.getShareLinkUrl(), entity.getShareCaption(), new FbShareDialog.OnShareListener() {

			@Override
			public void onShareResult(boolean success) {
				FbFeedCallback.FbFeedListener listener = FbFeedCallback.getInstance().getFbFeedListener();
				if (success) {
					listener.onSuccess();
				} else {
					listener.onFail();
				}
			}
		});
	}

	/**
	 * 平台: statuses 1, 7 and 8 log the entity's role in to the platform; 3 games, 4 customer service,
	 * 5 store, any other the member centre, for the role logged in before.
	 */
	public void efunPlatformByStatu(Activity activity, EfunPlatformEntity entity) {
		int statu = entity.getPlatformStatu();
		// uid is null until a login with code 1000 or 1006, and nothing resets it.
		if (uid == null) {
			EfunLogUtil.logE("efunPlatformByStatu " + statu + ": not logged in, log in first");
		} else if (statu == 1 || statu == 7 || statu == 8) {
			platformLogin(activity, entity, null);
		} else if (member == null) {
			EfunLogUtil.logE("efunPlatformByStatu " + statu + ": no role logged in to the platform yet");
		} else {
			// E.g. 3 opens "game" and 5 opens "pay", while 2 or 6 fall to "u_info"; -1 asks for no
			// result.
			openPlatform(activity, statu == 3 ? "game" : statu == 4 ? "cs" : statu == 5 ? "pay" : "u_info", -1);
		}
	}

	/**
	 * Loads the platform URLs, keeps the role and fetches the member; then calls next when given.
	 */
	private void platformLogin(final Context context, final EfunRoleEntity entity, final OnCompleteListener next) {
		// Checked again here because efunPay reaches this without passing through
		// efunPlatformByStatu.
		if (uid == null) {
			EfunLogUtil.logE("platform: not logged in, log in first");
			return;
		}
		final String root = EfunResourceUtil.findStringByName(context, "efun_platform_root_url");
		final String gameCode = EfunResConfiguration.getGameCode(context);
		HashMap<String, String> defaults = new HashMap<String, String>();
		// Each named resource is decoded into a map key, and all five default to the root URL.
		for (String key : new String[] { "epd_key_platform", "epd_key_game", "epd_key_img_upload", "epd_key_fb", "epd_key_web" }) {
			defaults.put(DESCoder.deCode(context, EfunResourceUtil.findStringIdByName(context, key)), root);
		}
		// The member request is built only in initUrl's completion callback.
		UrlUtils.initUrl(context, root, root, EfunResConfiguration.getAppPlatform(context), gameCode, defaults, new OnCompleteListener() {

			@Override
			public void obeyed() {
				// Without a chosen channel, the pay source is "efun".
				String payFrom = AppUiConfiguration.getChannelEnable(context) ? AppUiConfiguration.getChannelPayFrom(context) : "efun";
				// Built now, but kept as role only if the member fetch succeeds.
				final StoreAddress address = new StoreAddress(gameCode, entity.getServerCode(), entity.getRoleId(), entity.getRoleName(),
						entity.getRoleLevel(), entity.getCreditId(), entity.getRemark(), payFrom, uid);
				MemberRequest request = new MemberRequest(uid, CommonUtil.addPrefixStringByName(context, "efun_pf_platform", Config.PlatformArea.PLATFORM_EN),
						sign, timestamp, gameCode, "app", PlatformConfig.Version.PACKAGE_VERSION, Controls.instance().getAssignLanguage(), "android");
				request.setReqType(Request.REQ_MEMBER);
				RequestProxy proxy = new RequestProxy(context);
				proxy.setRequestBean(request);
				proxy.execute(new CommendCallBack() {

					@Override
					public void cmdCallBack(Commend command) {
						ResponseProxy response = command.getResponse();
						// A missing response or body counts as a failed fetch.
						Member m = response == null || response.getBaseResponseBean() == null ? null
								: (Member) response.getBaseResponseBean().getData();
						// Only code 1000 counts; on failure role and member keep their earlier
						// values and next is not called.
						if (m == null || !"1000".equals(m.getCode())) {
							EfunLogUtil.logE("platform: member not fetched" + (m == null ? "" : ": " + m.getMessage()));
							return;
						}
						MemberRole memberRole = new MemberRole();
						memberRole.setServerCode(entity.getServerCode());
						memberRole.setRoleId(entity.getRoleId());
						m.setMemberRole(memberRole);
						// role and member are set together, so openPlatform never sees one updated
						// without the other.
						role = address;
						member = m;
						EfunLogUtil.logI("platform: role " + entity.getRoleId() + " of server " + entity.getServerCode() + " logged in, member " + m.getUid());
						// next is null when the call came from efunPlatformByStatu.
						if (next != null) {
							next.obeyed();
						}
					}
				});
			}
		});
	}

	/**
	 * Opens the platform container on the page toFragment for the logged-in role.
	 */
	private void openPlatform(Activity activity, String toFragment, int requestCode) {
		// Both callers reach this only after a member fetch succeeded, so member and role are set.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("KEY_BEAN_MEMBER", member);
		map.put("KEY_BEAN_PAY", role);
		map.put("KEY_STRING_LANGUAGE", Controls.instance().getAssignLanguage());
		map.put("area", Config.PlatformArea.PLATFORM_EN);
		map.put("uid", uid);
		map.put("sign", sign);
		map.put("timestamp", timestamp);
		map.put("loginType", loginType);
		map.put("appKey", EfunResourceUtil.findStringByName(activity, "efunAppKey"));
		map.put("platformType", EfunResConfiguration.getAppPlatform(activity));
		map.put("KEY_TO_FRAGMENT", toFragment);
		Intent intent = new Intent(activity, FragmentContainerManager.class);
		// Every value in the map must be Serializable for this extra to be written.
		intent.putExtra("KEY_COLLECTION", map);
		activity.startActivityForResult(intent, requestCode);
	}

	public void onResume(Activity activity) {
		EfunLogUtil.logI("onResume " + activity.getClass().getSimpleName());
	}

	public void onPause(Activity activity) {
		EfunLogUtil.logI("onPause " + activity.getClass().getSimpleName());
	}

	/**
	 * 停止广告
	 */
	public void onDestroy(Activity activity) {
		s2sAdvert.s2sonStopServic(activity, activity.getIntent());
		s2sAdvert.s2sonDestroy(activity);
	}

	/**
	 * Results of the Google pay screen (OnPayListener) and of the store page (GuanWangFinishListener).
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// A null payListener means no Google pay was started in this process, so the result is
		// ignored.
		if (requestCode == REQUEST_GOOGLE_PAY && payListener != null) {
			// Anything but RESULT_OK, including a cancel, reports OnOthers.
			if (resultCode == Activity.RESULT_OK) {
				payListener.OnSuccess();
			} else {
				payListener.OnOthers();
			}
		} else if (requestCode == REQUEST_STORE && GuanWangFinishCallback.getInstance().getGuanWangFinishListener() != null) {
			GuanWangFinishCallback.getInstance().getGuanWangFinishListener().onFinish();
		}
	}
}
