package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

/** Shows the ad of slot 4 over the page: an Audience Network interstitial as slot 1 does. */
public class PageAdShower {
    public static void showAd(PageState state) {
        Object ad = state == null ? null : state.peekHolder();
        if (ad instanceof com.facebook.ads.InterstitialAd) {
            InterstitialAdShower.showAd(state);
        } else {
            Logger.logDebug("");
        }
    }
}
