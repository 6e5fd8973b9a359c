/*
 * Handles the S2SListener lifecycle hooks. On each s2sRunEvery it starts the AppFlyer and
 * Chartboost helpers and registers the default primary and spare URLs with EfunDynamicUrl. It then
 * reads the stored URL pair and uses it to configure and start push. s2sResultRunOnlyOne starts
 * two more helpers, and the stop and destroy hooks shut down the Chartboost helper.
 */
package com.talnora.os.ads;

import android.content.Context;
import android.content.Intent;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.pushnotification.task.EfunPushManager;

public class S2SAdvert implements S2SListener {
	
	/**
	 * 首选域名
	 */
	private String preferredUrl;
	/**
	 * 备用域名
	 */
	private String sparedUrl;
	
	@Override
	public void s2sRunEvery(final Context context, final Intent intent,
			int gameServiceCount) {
		
		AdvertUtil.AdsAppflyer.appFlyer(context);
		AdvertUtil.AdsChartboost.init();
		
		// Passes default primary and spare hosts together with a callback whose only effect is a
		// warning when the command returns no UrlBean.
		EfunDynamicUrl.initDynamicUrl(context,EfunResConfiguration.getGameCode(context), "http://sdk.primary.example", "http://sdk.spare.example",
				new EfunCommandCallBack() {
					
					@Override
					public void cmdCallBack(EfunCommand command) {
						EfunDynamicUrlCmd mEfunDynamicUrlCmd = (EfunDynamicUrlCmd) command;
						UrlBean bean = mEfunDynamicUrlCmd.getResult();
						if(bean==null){
							EfunLogUtil.logW("urlbean is null in response");
						}
					}
				});
		// Read straight after the init call. If this returns null, both fields keep their values
		// from an earlier run (null on the first run), and those values go to push.
		UrlBean urls = EfunDynamicUrl.getUrlBean(context);
		if(urls!=null){
			preferredUrl=urls.getEfunGamePreferredUrl();
			sparedUrl=urls.getEfunGameSpareUrl();
		}
		// Each setter returns the manager so the calls can be chained, and startPush comes last so
		// it runs after the game code, both URLs, the push config and the platform are all set.
		EfunPushManager.getInstance().setGameCode(context, EfunResConfiguration.getGameCode(context))
				.setPreUrl(context,preferredUrl)
				.setSpareUrl(context,sparedUrl)
				.setPushConfig(context,"push.example","")
				.setAppPlatform(context,EfunResConfiguration.getAppPlatform(context))
				.startPush(context);
	}
	@Override
	public void onlyOnceForADS(final Context context, final Intent intent,
			int gameServiceCount) {
	}

	@Override
	public void s2sResultRunOnlyOne(final Context context) {
		AdvertUtil.AdsFacebook.facebook(context);
		AdvertUtil.AdsAdwords.Adwords(context);
	}

	@Override
	public void s2sonDestroy(Context context) {
		// Destroy and stop both end up only in the Chartboost helper, so the other helpers started
		// above get no shutdown call from this class.
		AdvertUtil.AdsChartboost.destory();
	}
	@Override
	public void s2sonStopServic(Context context, Intent intent) {
		AdvertUtil.AdsChartboost.stopService();
	}
}
