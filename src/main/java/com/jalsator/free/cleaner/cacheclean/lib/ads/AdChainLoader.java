/*
 * Runs an interstitial ad waterfall. startAdLoad fills a static queue of AdType entries from
 * AdSelector, and loadNextAd starts the loader for the entry at the head: AdMob interstitial,
 * Facebook interstitial or Facebook native. Each loader reads its placement from AdConfigProvider
 * under configKey and reports back through onAdFinished. That method ends the chain on the first
 * success, or drops the failed head and tries the next entry. The outcome is wrapped in a
 * SessionState by deliverResult and handed to ModuleLoader as a TYPE_2 event. All state is static,
 * so a new startAdLoad is ignored while the queue is non-empty and the last dispatch is under 10
 * seconds old.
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
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class AdChainLoader {
    private static String facebookPlacementId;
    private static String nativePlacementId;
    private static boolean pendingSuccess;
    private static Object pendingData;
    private static PageState pendingCallback;
    private static SessionState pendingResult;
    /**
     * Ordered fallback list shared by startAdLoad, loadNextAd and onAdFinished. Index 0 is the
     * network being tried, and the list object is also the lock for queue changes.
     */
    static List<AdType> pendingQueue = new ArrayList<>();
    /**
     * Millisecond time of the latest dispatch, or 0 once a load has finished or the queue was
     * rebuilt; startAdLoad checks it against a 10-second window.
     */
    static long lastLoadTime = 0;
    /**
     * Resolved once when the class loads; every AdConfigProvider lookup pairs it with a network
     * key.
     */
    static final String configKey = ConfigJsonReader.getConfigValue(StringDecoder.decode(""));
    private static AdType currentAdType;
    private static Ad loadedNativeAd, loadedInterstitialAd;
    private static Ad lastNativeErrorAd, lastErrorAd;
    private static AdError lastNativeError, lastError;
    private static PageState currentCallback;
    private static List<AdType> adTypes;
    private static PageState onLoadCallback;
    private static boolean loadSucceeded;
    private static Object resultData;
    private static PageState lastCallback;
    private static PageState admobCallback;
    private static PageState facebookCallback;
    private static PageState nativeCallback;
    // Configuration objects
    private static AdConfigProvider.AdConfig facebookConfig;
    private static AdConfigProvider.AdConfig admobConfig;
    private static AdConfigProvider.AdConfig nativeConfig;

    // AdMob objects
    private static String adUnitId;
    private static InterstitialAd admobInterstitial;
    private static int errorCode;



    /**
     * Ignores both arguments and only clears the timestamp, so the rebuilt queue is not treated as
     * an in-flight load until loadNextAd stamps it.
     */
    private static void resetTimestamp(PageState callback, List<AdType> adTypes) {
        lastLoadTime = 0L;
    }

    /**
     * Example: the queue holds [ADMOB], lastLoadTime is 1000 and the call comes at 5000. Since
     * 5000 < 11000 it returns without loading, though onLoadCallback has already been replaced. At
     * 12000 the queue is cleared and rebuilt instead.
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
            // If AdSelector yields null or an empty list, the queue stays empty and loadNextAd
            // returns at once, so nothing is loaded and no result is delivered.
            adTypes = AdSelector.loadByKey(StringDecoder.decode(""));
            if (adTypes != null && adTypes.size() > 0) {
                pendingQueue.addAll(adTypes);
            }
            resetTimestamp(onLoadCallback, adTypes);
        }
        // Called outside the pendingQueue block; loadNextAd takes the class lock itself.
        loadNextAd(onLoadCallback);
    }

    /**
     * The callback is also kept in admobCallback, which the missing-config path reports to.
     */
    public static void loadAdmobEntry(PageState callback) {
        admobCallback = callback;
        loadAdmobInterstitial(callback);
    }

    public static void loadFacebookInterstitialEntry(PageState callback) {
        facebookCallback = callback;
        loadFacebookInterstitial(callback);
    }

    /**
     * With no config for FACEBOOK_NATIVE, failure is reported immediately through nativeCallback,
     * which advances the chain synchronously. Otherwise onAdLoaded leads to success and onError
     * leads to failure, each routed into onAdFinished with the callback given here.
     */
    public static void loadFacebookNative(PageState callback) {
        nativeCallback = callback;
        nativeConfig = AdConfigProvider.getConfig(configKey, AdType.FACEBOOK_NATIVE.getKey());
        if (nativeConfig == null){
            Logger.logDebug(StringDecoder.decode(""));
            onAdFinished(false, null, nativeCallback);
            return;
        }
        if (StartupFlags.ready) AdSettings.setDebugBuild(true);
        nativePlacementId = nativeConfig.getPlacementId();
        NativeAd nativeAd = new NativeAd(AppInitializer.getApp(), nativePlacementId);
        NativeAdListener listener = new NativeAdListener() {

            private void onFailure(Ad ad, AdError error) {
                onAdFinished(false, null, callback);
            }

            public void onSuccess(Ad ad) {
                // The payload is the NativeAd built above rather than the Ad argument, so the
                // receiver gets the object it can render.
                onAdFinished(true, nativeAd, callback);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadedNativeAd = ad;
                Logger.logDebug(StringDecoder.decode(""));
                onSuccess(loadedNativeAd);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                lastNativeErrorAd = ad;
                lastNativeError = error;
                // Appends the SDK error code to the log message before the chain moves on.
                Logger.logDebug(StringDecoder.decode("") + lastNativeError.getErrorCode());

                onFailure(lastNativeErrorAd,lastNativeError);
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
     * Config lookup uses the ADMOB key, and prepare() runs on it before the request. When
     * StartupFlags.started is set, the configured placement is replaced by a fixed value.
     */
    private static void loadAdmobInterstitial(PageState callback) {
        admobConfig = AdConfigProvider.getConfig(configKey, AdType.ADMOB.getKey());
        if (admobConfig == null){
            Logger.logDebug(StringDecoder.decode(""));
            onAdFinished(false, null, admobCallback);
            return;
        }
        adUnitId = admobConfig.getPlacementId();
        admobConfig.prepare();
        if (StartupFlags.started)
            adUnitId = StringDecoder.decode("");
        // A plain request with no targeting; the InterstitialAd is also kept in admobInterstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd interstitial = new InterstitialAd(AppInitializer.getApp());
        admobInterstitial = interstitial;
        interstitial.setAdUnitId(adUnitId);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Keeps the latest failure code in the static field, shadowed here by the
                // parameter name.
                AdChainLoader.errorCode = errorCode;
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                Logger.logDebug(StringDecoder.decode(""));
                onFailure(errorCode);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                Logger.logDebug(StringDecoder.decode(""));
                onSuccess();
            }

            protected void onFailure(int errorCode) {
                onAdFinished(false, null, callback);
            }

            private void onSuccess() {
                // Success hands over the loaded InterstitialAd instance, so the receiver can show
                // it.
                onAdFinished(true, interstitial, callback);
            }
        });
        interstitial.loadAd(adRequest);
    }

    /**
     * Ignores its parameters and reads pendingResult and pendingCallback, so it must run after
     * deliverResult has set them. The callback is attached to the state, and a TYPE_2 event
     * holding the state is passed to ModuleLoader.setInitCallback.
     */
    protected static void reportResult(boolean successful, Object data, PageState callEvent, SessionState sessionState) {
        pendingResult.attach(pendingCallback);
        RequestBuilder.Builder eventBuilder = new RequestBuilder.Builder(RequestBuilder.EventType.TYPE_2);
        eventBuilder.setState(pendingResult);
        ModuleLoader.setInitCallback(eventBuilder.build());
    }

    /**
     * Synchronized on the class. An AdType matching none of the branches starts no load, so
     * nothing calls onAdFinished and the chain waits.
     */
    private static synchronized void loadNextAd(PageState callback) {
        currentCallback = callback;
        if (pendingQueue == null || pendingQueue.size() <= 0) return;
        currentAdType = pendingQueue.get(0);
        if (currentAdType == AdType.ADMOB) {
            loadAdmobEntry(currentCallback);
        } else if (currentAdType == AdType.FACEBOOK) {
            loadFacebookInterstitialEntry(currentCallback);
        } else if (currentAdType == AdType.FACEBOOK_NATIVE) {
            loadFacebookNative(currentCallback);
        }
        // Stamped after the loader is started; the SDK callbacks arrive later, so this marks the
        // start of the wait that startAdLoad guards.
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Same flow as the native loader but with the FACEBOOK key, and success carries the Facebook
     * InterstitialAd instance.
     */
    private static void loadFacebookInterstitial(PageState callback) {
        facebookConfig = AdConfigProvider.getConfig(configKey, AdType.FACEBOOK.getKey());
        if (facebookConfig == null) {
            Logger.logDebug(StringDecoder.decode(""));
            onAdFinished(false, null, facebookCallback);
            return;
        }
        if (StartupFlags.ready) AdSettings.setDebugBuild(true);
        facebookPlacementId = facebookConfig.getPlacementId();
        com.facebook.ads.InterstitialAd facebookInterstitial = new com.facebook.ads.InterstitialAd(AppInitializer.getApp(), facebookPlacementId);

        InterstitialAdListener listener = new InterstitialAdListener() {
            public void onFailure(Ad ad, AdError error) {
                onAdFinished(false, null, callback);
            }

            public void onSuccess(Ad ad) {
                Logger.logDebug(StringDecoder.decode(""));
                onAdFinished(true, facebookInterstitial, callback);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadedInterstitialAd = ad;
                onSuccess(loadedInterstitialAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                lastErrorAd = ad;
                lastError = adError;
                Logger.logDebug(StringDecoder.decode("") + lastError.getErrorCode());
                onFailure(lastErrorAd, lastError);
            }

            @Override
            public void onInterstitialDismissed(Ad arg0) {
            }

            @Override
            public void onInterstitialDisplayed(Ad arg0) {
            }

            @Override
            public void onLoggingImpression(Ad arg0) {
            }
        };

        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Stores the outcome in the pending fields first because reportResult reads them rather than
     * its arguments.
     */
    public static void deliverResult(boolean success, Object data, PageState callback) {
        pendingSuccess = success;
        pendingData = data;
        pendingCallback = callback;
        pendingResult = new SessionState(success, data);
        reportResult(pendingSuccess, pendingData, pendingCallback, pendingResult);
    }

    /**
     * Example: the queue is [ADMOB, FACEBOOK]. If AdMob fails, ADMOB is removed and FACEBOOK is
     * dispatched. If that also fails, the queue is empty and deliverResult(false, null, callback)
     * runs. A success at any step clears the remaining entries and delivers the ad.
     */
    private static void onAdFinished(boolean success, Object data, PageState callback) {
        loadSucceeded = success;
        resultData = data;
        lastCallback = callback;

        synchronized (pendingQueue) {
            if (loadSucceeded) {
                pendingQueue.clear(); // Clear remaining ad types on success
                lastLoadTime = 0;
                deliverResult(loadSucceeded, resultData, lastCallback);
            } else {
                // The size check covers a loader called directly through an entry method, when the
                // queue may be empty.
                if (pendingQueue.size() > 0) pendingQueue.remove(0);
                lastLoadTime = 0;
                if (pendingQueue.size() > 0) {
                    loadNextAd(lastCallback);
                } else {
                    pendingQueue.clear();
                    deliverResult(loadSucceeded, resultData, lastCallback);
                }
            }
        }
    }
}
