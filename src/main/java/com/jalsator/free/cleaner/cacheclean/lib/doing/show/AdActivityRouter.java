package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import com.facebook.ads.NativeAd;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

/** Opens AbActivity to show an Audience Network native ad full screen. */
public class AdActivityRouter {
    private static NativeAd pendingNativeAd;

    public static synchronized void onAdReady(NativeAd ad) {
        pendingNativeAd = ad;
        if (AppInitializer.getApp() != null) {
            AbActivity.launch(AppInitializer.getApp());
        }
    }

    /** The native ad waiting to be shown, handed over once. */
    static synchronized NativeAd takeAd() {
        NativeAd ad = pendingNativeAd;
        pendingNativeAd = null;
        return ad;
    }
}
