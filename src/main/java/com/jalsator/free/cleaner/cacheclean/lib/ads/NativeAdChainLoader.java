/*
 * Runs a native-ad waterfall with the same structure as the interstitial chain. startAdLoad fills
 * a static queue from AdSelector without FACEBOOK_NATIVE, and loadNextAd starts an AdMob unified
 * native load or a Facebook native load for the head entry. onAdFinished either ends on success or
 * drops the head and continues. Results leave through reportResult as TYPE_5 events carrying a
 * SessionState. Per-network callbacks live in static fields, and the queue object is the lock for
 * queue changes.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ads;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.startup.StartupFlags;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.AdType;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.ConfigJsonReader;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.ModuleLoader;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.RequestBuilder;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.SessionState;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdChainLoader {
    private static String facebookPlacementId;
    private static boolean pendingSuccess;
    private static Object pendingData;
    private static PageState pendingCallback;
    private static SessionState pendingResult;
    /**
     * Fallback order for native loads; index 0 is the network being tried, and the list doubles as
     * the lock object.
     */
    static List<AdType> pendingQueue = new ArrayList<>();
    /**
     * Dispatch time in milliseconds, or 0 when idle or freshly rebuilt; read by the 10-second
     * guard in startAdLoad.
     */
    static long lastLoadTime = 0;
    static final String configKey = ConfigJsonReader.getConfigValue(StringDecoder.decode(""));
    private static AdType currentAdType;
    private static Ad loadedAd;
    private static Ad lastErrorAd;
    private static AdError lastError;
    private static PageState currentCallback;
    private static List<AdType> adTypes;
    private static PageState onLoadCallback;
    private static boolean loadSucceeded;
    private static Object resultData;
    private static PageState lastCallback;
    private static PageState admobCallback;
    private static PageState facebookCallback;
    // Configuration objects
    private static AdConfigProvider.AdConfig facebookConfig;
    private static AdConfigProvider.AdConfig nativeConfig;

    // AdMob objects
    private static String adUnitId;
    private static AdLoader adLoader;
    private static AdRequest adRequest;


    /**
     * Only ADMOB and FACEBOOK start a load. Any other head entry leaves the chain waiting, because
     * no loader will call onAdFinished.
     */
    private static synchronized void loadNextAd(PageState callback) {
        currentCallback = callback;
        if (pendingQueue == null || pendingQueue.size() <= 0)
            return;
        currentAdType = pendingQueue.get(0);
        if (currentAdType == AdType.ADMOB) {
            loadAdmobNativeEntry(currentCallback);
        } else if (currentAdType == AdType.FACEBOOK) {
            loadFacebookNativeEntry(currentCallback);
        }
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Ignores its arguments and only zeroes the timestamp before the first dispatch.
     */
    public static void resetTimestamp(PageState callback, List<AdType> adTypes) {
        lastLoadTime = 0L;
    }

    /**
     * In this class the FACEBOOK config key supplies a native placement. A missing config fails at
     * once through facebookCallback, moving the chain on synchronously.
     */
    public static void loadFacebookNative(PageState callback) {

        facebookConfig = AdConfigProvider.getConfig(configKey, AdType.FACEBOOK.getKey());
        if (facebookConfig == null){
            Logger.logDebug(StringDecoder.decode(""));
            onAdFinished(false, null, facebookCallback);
            return;
        }
        if (StartupFlags.ready) AdSettings.setDebugBuild(true);
        facebookPlacementId = facebookConfig.getPlacementId();
        NativeAd nativeAd = new NativeAd(AppInitializer.getApp(), facebookPlacementId);
        NativeAdListener listener = new NativeAdListener() {

            private void onFailure(Ad ad, AdError error) {
                // Reads the static lastError, which onError sets just before calling this.
                Logger.logDebug(StringDecoder.decode("") + lastError.getErrorCode());
                onAdFinished(false, null, callback);
            }

            protected void onSuccess(Ad ad) {
                // Success passes the NativeAd built here, not the Ad argument.
                onAdFinished(true, nativeAd, callback);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadedAd = ad;

                Logger.logDebug(StringDecoder.decode(""));
                onSuccess(loadedAd);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                lastErrorAd = ad;
                lastError = error;
                onFailure(lastErrorAd, lastError);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    /**
     * Records the outcome, wraps it in a SessionState with the callback attached, and passes a
     * TYPE_5 event to ModuleLoader.setInitCallback.
     */
    public static void reportResult(boolean successful, Object adData, PageState callEvent) {
        pendingSuccess = successful;
        pendingData = adData;
        pendingCallback = callEvent;
        pendingResult = new SessionState(successful, adData);
        pendingResult.attach(pendingCallback);
        RequestBuilder.Builder eventBuilder = new RequestBuilder.Builder(RequestBuilder.EventType.TYPE_5);
        eventBuilder.setState(pendingResult);
        ModuleLoader.setInitCallback(eventBuilder.build());
    }

    /**
     * Example: the queue is [ADMOB, FACEBOOK]. An AdMob failure removes ADMOB and dispatches
     * FACEBOOK. A second failure empties the queue and reports (false, null). Any success clears
     * the rest and reports the ad object.
     */
    private static void onAdFinished(boolean success, Object data, PageState event) {
        loadSucceeded = success;
        resultData = data;
        lastCallback = event;
        synchronized (pendingQueue) {
            if (loadSucceeded) {
                pendingQueue.clear(); // Clear remaining ad types on success
                lastLoadTime = 0;
                reportResult(loadSucceeded, resultData, lastCallback);
            } else {
                // Guarded so a direct entry-method call with an empty queue does not throw on
                // remove.
                if (pendingQueue.size() > 0) pendingQueue.remove(0);
                lastLoadTime = 0;
                if (pendingQueue.size() > 0) {
                    loadNextAd(lastCallback);
                } else {
                    pendingQueue.clear();
                    reportResult(loadSucceeded, resultData, lastCallback);
                }
            }
        }
    }

    /**
     * Uses the ADMOB config and calls prepare() before requesting. When StartupFlags.started is
     * set, the configured unit is replaced by a fixed value. The AdLoader and AdRequest are kept
     * in static fields.
     */
    private static void loadAdmobNative(PageState callback) {
        nativeConfig = AdConfigProvider.getConfig(configKey, AdType.ADMOB.getKey());
        if (nativeConfig == null){
            Logger.logDebug(StringDecoder.decode(""));
            onAdFinished(false, null, admobCallback);
            return;
        }
        adUnitId = nativeConfig.getPlacementId();
        nativeConfig.prepare();
        if (StartupFlags.started)
            adUnitId = StringDecoder.decode("");
        adRequest = new AdRequest.Builder().build();
        adLoader = new AdLoader.Builder(AppInitializer.getApp(), adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Logger.logDebug(StringDecoder.decode(""));
                        // Both outcomes report to the admobCallback field, not the callback
                        // parameter, so a later loadAdmobNativeEntry call redirects the results of
                        // a load still in flight.
                        onAdFinished(true, unifiedNativeAd, admobCallback);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Logger.logDebug(StringDecoder.decode(""));
                        onAdFinished(false, null, admobCallback);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(2)
                        .build())
                .build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Example: AdSelector returns [FACEBOOK_NATIVE, ADMOB, FACEBOOK], and the queue becomes
     * [ADMOB, FACEBOOK]. List.remove(Object) drops only the first FACEBOOK_NATIVE. The same
     * 10-second guard as the interstitial chain applies.
     */
    public static void startAdLoad(PageState callback) {
        onLoadCallback = callback;
        synchronized (pendingQueue) {
            if (pendingQueue != null && pendingQueue.size() > 0) {
                // A load started less than 10 seconds ago is still in progress
                if (lastLoadTime != 0 && System.currentTimeMillis() < lastLoadTime + 10000L)
                    return;
                pendingQueue.clear();
            }
            adTypes = AdSelector.loadByKey(StringDecoder.decode(""));
            if (adTypes != null && adTypes.size() > 0) {
                pendingQueue.addAll(adTypes);
                pendingQueue.remove(AdType.FACEBOOK_NATIVE);
            }
            resetTimestamp(onLoadCallback, adTypes);
        }
        loadNextAd(onLoadCallback);
    }

    /**
     * Saves the callback for the missing-config and listener paths, then starts the load.
     */
    public static void loadAdmobNativeEntry(PageState callback) {

        admobCallback = callback;
        loadAdmobNative(callback);
    }

    /**
     * Saves the callback used when the Facebook config is missing, then starts the load.
     */
    public static void loadFacebookNativeEntry(PageState callback) {
        facebookCallback = callback;
        loadFacebookNative(callback);
    }
}
