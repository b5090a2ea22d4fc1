/*
 * Shows the ad held by a page state according to its type. An AdMob interstitial is shown
 * directly, and an Audience Network interstitial is shown unless it has been invalidated. A native
 * ad goes to AdActivityRouter, which opens a full-screen screen for it; any other holder does
 * nothing.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

/** Shows the interstitial of slot 1 at once: AdMob or Audience Network, or its native ad full screen. */
public class InterstitialAdShower {
    public static void showAd(PageState state) {
        Object ad = state == null ? null : state.peekHolder();
        if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).show();
        } else if (ad instanceof com.facebook.ads.InterstitialAd) {
            com.facebook.ads.InterstitialAd fbAd = (com.facebook.ads.InterstitialAd) ad;
            if (fbAd.isAdInvalidated()) {
                Logger.logDebug("");
                return;
            }
            fbAd.show(fbAd.buildShowAdConfig().build());
        } else if (ad instanceof NativeAd) {
            AdActivityRouter.onAdReady((NativeAd) ad);
        }
    }
}
