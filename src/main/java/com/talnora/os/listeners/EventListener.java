/*
 * Forwards login and registration callbacks to an analytics tracker, logging each type code first.
 */
package com.talnora.os.listeners;

import android.content.Context;
import android.util.Log;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.os.control.AdsEventListener;

public class EventListener extends AdsEventListener {

    @Override
    public void loginEvent(Context context, int loginType) {
        Log.i("efun","login event:"+loginType);
        // Every login records the same next-day login event, whatever its type.
        EfunAF.getInstance().addNextDayLoginEvent(context);
    }

    @Override
    public void registerEvent(Context context, int registerType) {
        Log.i("efun","register event:"+registerType);
      // Only codes 7, 3 and 2 map to event names. Any other type is logged but not tracked.
      switch (registerType){
          case 7:
              EfunAF.getInstance().addRegisterEvent(context,"af_efun_register");
              break;
          case 3:
              EfunAF.getInstance().addRegisterEvent(context,"af_fb_register");
              break;
          case 2:
              EfunAF.getInstance().addRegisterEvent(context,"af_mc_register");
              break;
      }
    }


}
