package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

import com.facebook.ads.NativeAd;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.AdActivityRouter;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

/** Shows the native ad of slot 5 full screen: Audience Network ads in their own screen, AdMob ones in the page's container. */
public class FullScreenAdShower {
    public static void showAd(PageState state) {
        Object ad = state == null ? null : state.peekHolder();
        if (ad instanceof NativeAd) {
            AdActivityRouter.onAdReady((NativeAd) ad);
        } else {
            NativeAdDisplayer.showNativeAd(state);
        }
    }
}
