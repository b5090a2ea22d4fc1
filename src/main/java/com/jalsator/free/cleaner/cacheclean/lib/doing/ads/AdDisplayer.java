/*
 * Shows a full-screen ad taken from a PageState and reports whether it was shown. prepareAd stores
 * the state's ad object in the shared static pendingAd and sends a broadcast. showPendingAd later
 * picks a show method by the ad's runtime type, clears pendingAd and updates the AD_SHOWN key in
 * CacheStore. Every show method, and prepareAd when there is no ad, ends in dispatchResult, which
 * posts the success flag as an INTERSTITIAL_RESULT task through PreloadDispatcher.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

import android.content.Intent;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.CacheStore;
import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.AdActivityRouter;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.NavigationState;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class AdDisplayer {
    /**
     * Package-private and typed Object because it can hold any of three SDK ad types between
     * prepareAd and showPendingAd.
     */
    static Object pendingAd;

    public static void showPendingAd() {
        // An object of none of the three types shows nothing and dispatches no result, but
        // pendingAd is still cleared and AD_SHOWN still updated.
        if (pendingAd instanceof InterstitialAd) {
            showAdmobInterstitial();
        } else if (pendingAd instanceof com.facebook.ads.InterstitialAd) {
            showFbInterstitial();
        } else if (pendingAd instanceof NativeAd) {
            showFbNative();
        }
        // Once cleared, a second call shows nothing until prepareAd stores a new ad.
        pendingAd = null;
        CacheStore.update(CacheStore.Key.AD_SHOWN);
    }

    private static NavigationState response;
    private static boolean prefetch;
    /**
     * The flag is wrapped in a NavigationState and handed to PreloadDispatcher.setRequest, which
     * posts it at once.
     */
    public static void dispatchResult(boolean success) {
        prefetch = success;
        response = new NavigationState(prefetch);
        PreloadTask.PreloadTaskBuilder taskBuilder = new PreloadTask.PreloadTaskBuilder(PreloadTask.PreloadType.INTERSTITIAL_RESULT);
        taskBuilder.setState(response);
        PreloadDispatcher.setRequest(taskBuilder.build());
    }

    private static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    private static NativeAd fbNativeAd;
    private static PageState currentAd;
    private static Intent intent;

    public static void prepareAd(PageState ad) {
        currentAd = ad;

        // A missing state or an empty holder is reported as failure right away, and no broadcast
        // is sent.
        if (currentAd == null || currentAd.peekHolder() == null) {
            dispatchResult(false);
            return;
        }
        pendingAd = currentAd.peekHolder();
        // Only the broadcast goes out here; the ad is shown later, by showPendingAd.
        intent = new Intent(StringDecoder.decode(""));
        AppInitializer.getApp().sendBroadcast(intent);
    }

    public static void showAdmobInterstitial() {
        // The cast is safe from showPendingAd, which calls this only after its instanceof check.
        admobInterstitial = (InterstitialAd) pendingAd;
        if (admobInterstitial == null) {
            Logger.logDebug(StringDecoder.decode(""));
            dispatchResult(false);
            return;
        }

        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }
        });
        admobInterstitial.show();
        // Success is reported as soon as show() returns, not when the ad opens; the listener's
        // onAdOpened does nothing.
        dispatchResult(true);
    }

    public static void showFbInterstitial() {
        fbInterstitial = (com.facebook.ads.InterstitialAd) pendingAd;
        if (fbInterstitial == null) {
            Logger.logDebug(StringDecoder.decode(""));
            dispatchResult(false);
            return;
        }

        // An invalidated ad is reported as failure without trying to show it.
        if (fbInterstitial.isAdInvalidated()) {
            Logger.logDebug(StringDecoder.decode(""));
            dispatchResult(false);
            return;
        }

        fbInterstitial.show(fbInterstitial.buildShowAdConfig().build());
        dispatchResult(true);
    }

    public static void showFbNative() {
        fbNativeAd = (NativeAd) pendingAd;

        if (fbNativeAd == null) {
            Logger.logDebug(StringDecoder.decode(""));
            dispatchResult(false);
            return;
        }
        // A native ad must be both loaded and not invalidated to be handed on.
        if (!fbNativeAd.isAdLoaded() || fbNativeAd.isAdInvalidated()) {
            Logger.logDebug(StringDecoder.decode(""));
            dispatchResult(false);
            return;
        }

        // AdActivityRouter does the rendering; success is reported as soon as the ad is handed
        // over.
        AdActivityRouter.onAdReady(fbNativeAd);
        dispatchResult(true);
    }
}
