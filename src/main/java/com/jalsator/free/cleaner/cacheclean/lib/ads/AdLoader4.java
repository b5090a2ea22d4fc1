/*
 * Loads ads through a static queue of ad formats, trying them in turn until one loads, then
 * reports a single result. requestAd refills the queue from AdSelector with REWARDED dropped,
 * unless a job started under ten seconds ago. dispatch then starts the format at the head of the
 * queue: APP_OPEN goes through the Google Mobile Ads AppOpenAd loader, and INTERSTITIAL goes
 * through the com.facebook.ads InterstitialAd. Every load outcome lands in onLoadFinished, which
 * either tries the next queued format or passes the result to deliverResult and sendEvent for
 * ModuleLoader. All state sits in static fields that each call overwrites.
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

public class AdLoader4 {
    private static Ad pAd;
    private static AdError pAdError;
    private static AppOpenAd pAppOpenAd;
    private static AdConfigStore.AdEntry pAppOpenConfig;
    private static PageState pAppOpenInitCallback;
    private static PageState pCurrentInitCallback;
    private static AdType pCurrentJob;
    private static PageState pDefaultInitCallback;
    private static Ad pErrorAd;
    private static boolean pHasError;
    private static AdConfigStore.AdEntry pInterConfig;
    private static PageState pInterInitCallback;
    private static String pInterstitialAdId;
    private static SessionState pJobEvent;
    private static PageState pLastCallback;
    private static Object pLastData;
    private static boolean pLastHasError;
    /**
     * Start time of the job in flight, or 0 when none is pending; requestAd compares it against a
     * ten-second window.
     */
    static long pLastJobMillis = 0;
    private static Object pPendingData;
    private static List<AdType> pQueue;
    /**
     * Formats still to try, head first; it is also the lock object in requestAd and
     * onLoadFinished, so it must not be reassigned.
     */
    static List<AdType> pQueue1 =
            new ArrayList<>();
    private static PageState pRequestCallback;

    /**
     * Read once at class load; passed to AdConfigStore.pickEntry for both formats.
     */
    static final String adKey =
            ConfigJsonReader.getConfigValue(StringDecoder.decode(""));

    /**
     * Stores the outcome and callback in static fields before building the event, because
     * sendEvent reads pJobEvent and pLastCallback rather than its own arguments.
     */
    public static void deliverResult(boolean hasError, Object data,
                                     PageState callback) {
        pLastHasError = hasError;
        pLastData = data;
        pLastCallback = callback;
        pJobEvent =
                new SessionState(pLastHasError, pLastData);
        sendEvent(pLastHasError, pLastData, pLastCallback, pJobEvent);
    }

    /**
     * Starts the head format without removing it; onLoadFinished removes it later. An empty queue
     * returns before the timestamp is set, so pLastJobMillis stays 0. A format other than APP_OPEN
     * or INTERSTITIAL starts no load but still sets the timestamp.
     */
    private static synchronized void dispatch(PageState callback) {
        pCurrentInitCallback = callback;
        if (pQueue1 == null || pQueue1.size() <= 0) {
            return;
        }
        pCurrentJob = pQueue1.get(0);
        if (pCurrentJob == AdType.APP_OPEN) {
            requestAppOpen(pCurrentInitCallback);
        } else if (pCurrentJob == AdType.INTERSTITIAL) {
            requestInterstitial(pCurrentInitCallback);
        }
        pLastJobMillis = System.currentTimeMillis();
    }

    /**
     * Appends AdSelector's formats and removes the first REWARDED entry, which dispatch has no
     * branch for. For example, [APP_OPEN, REWARDED, INTERSTITIAL] becomes [APP_OPEN,
     * INTERSTITIAL].
     */
    public static void fillQueue(PageState callback) {
        pQueue = AdSelector.loadByKey(StringDecoder.decode(""));
        if (pQueue != null && pQueue.size() > 0) {
            pQueue1.addAll(pQueue);
            pQueue1.remove(AdType.REWARDED);
        }
        pLastJobMillis = 0;
    }

    /**
     * Without a config entry, it reports a false result through pAppOpenInitCallback, the value
     * requestAppOpen stored, so the queue moves on. Otherwise it loads asynchronously, and both
     * SDK callbacks report through the callback passed in.
     */
    public static void loadAppOpenAd(PageState callback) {
        pAppOpenConfig = AdConfigStore.pickEntry(adKey, AdType.APP_OPEN.getTypeKey());
        if (pAppOpenConfig == null) {
            Logger.logDebug(StringDecoder.decode(""));
            onLoadFinished(false, null, pAppOpenInitCallback);
            return;
        }
        String appOpenId = pAppOpenConfig.getUnitId();
        pAppOpenConfig.getPlacementId();
        if (StartupFlags.started) {
            StringDecoder.decode("");
        }
        // A plain request with no targeting; the literal 1 fills the orientation parameter of this
        // AppOpenAd.load overload.
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(
                AppInitializer.getApp(),
                appOpenId, adRequest, 1,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdFailedToLoad(
                            LoadAdError loadAdError) {
                        Logger.logDebug(StringDecoder.decode(""));
                        onLoadFinished(false, null, callback);
                    }

                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                        // Kept in a static field so the ad outlives this callback; it is also the
                        // data passed on.
                        pAppOpenAd = appOpenAd;
                        Logger.logDebug(StringDecoder.decode(""));
                        onLoadFinished(true, pAppOpenAd, callback);
                    }
                });
    }

    /**
     * Same flow as loadAppOpenAd: a missing config reports false through pInterInitCallback. When
     * StartupFlags.ready is set, the SDK is switched to debug-build mode before the ad is created.
     * Only onAdLoaded and onError reach onLoadFinished; the click, display, dismiss and impression
     * callbacks do nothing.
     */
    private static void loadInterstitialAd(PageState callback) {
        pInterConfig = AdConfigStore.pickEntry(adKey,
                AdType.INTERSTITIAL.getTypeKey());
        if (pInterConfig == null) {
            Logger.logDebug(StringDecoder.decode(""));
            onLoadFinished(false, null, pInterInitCallback);
            return;
        }
        if (StartupFlags.ready) {
            AdSettings.setDebugBuild(true);
        }
        pInterstitialAdId = pInterConfig.getUnitId();
        final InterstitialAd interstitialAd = new InterstitialAd(
                AppInitializer.getApp(), pInterstitialAdId);
        InterstitialAdListener listener =
                new InterstitialAdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        pAd = ad;
                        onLoadSucceeded(pAd);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        pErrorAd = ad;
                        pAdError = adError;
                        onLoadFailed(pErrorAd, pAdError);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    // Reads the code from the static pAdError, which onError assigns just before
                    // calling here.
                    protected void onLoadFailed(Ad ad, AdError adError) {
                        Logger.logDebug(StringDecoder.decode("") +
                                pAdError.getErrorCode());
                        onLoadFinished(false, null, callback);
                    }

                    protected void onLoadSucceeded(Ad ad) {
                        Logger.logDebug(StringDecoder.decode(""));
                        // Passes the InterstitialAd created above as the data, not the Ad argument
                        // of onAdLoaded.
                        onLoadFinished(true, interstitialAd, callback);
                    }
                };
        InterstitialAd.InterstitialLoadAdConfig config =
                interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
        interstitialAd.loadAd(config);
    }

    /**
     * Runs under the queue lock. A true first argument, which the loaders pass on success, clears
     * the queue and delivers at once. False removes the head and dispatches the next format, or
     * delivers false with null data once the queue is empty. Trace for [APP_OPEN, INTERSTITIAL]:
     * the app-open load fails, so INTERSTITIAL is dispatched; it loads, so the queue is cleared
     * and the interstitial is delivered. The timestamp is zeroed in each branch before dispatch
     * can set it again.
     */
    private static void onLoadFinished(boolean hasError, Object data,
                                       final PageState callback) {
        pHasError = hasError;
        pPendingData = data;
        pDefaultInitCallback = callback;
        synchronized (pQueue1) {
            if (pHasError) {
                pQueue1.clear();
                pLastJobMillis = 0;
                deliverResult(pHasError, pPendingData, pDefaultInitCallback);
            } else {
                if (pQueue1.size() > 0) {
                    pQueue1.remove(0);
                }
                pLastJobMillis = 0;
                if (pQueue1.size() > 0) {
                    dispatch(pDefaultInitCallback);
                } else {
                    pQueue1.clear();
                    deliverResult(pHasError, pPendingData, pDefaultInitCallback);
                }
            }
        }
    }

    /**
     * If formats are queued and the job started less than ten seconds ago, it returns and lets
     * that job finish. Otherwise it drops the leftover queue, refills it and dispatches. Example:
     * with a job started at 1000 ms, a call at 9000 ms returns, while a call at 12000 ms restarts.
     */
    public static void requestAd(PageState callback) {
        pRequestCallback = callback;
        synchronized (pQueue1) {
            if (pQueue1 != null && pQueue1.size() > 0) {
                // A job started less than 10 seconds ago is still pending
                if (pLastJobMillis != 0 &&
                        System.currentTimeMillis() < pLastJobMillis + 10000L) {
                    return;
                } else {
                    pQueue1.clear();
                }
            }
            fillQueue(pRequestCallback);
        }
        // Called outside the queue lock; dispatch synchronizes on the class instead.
        dispatch(pRequestCallback);
    }

    /**
     * The stored callback is what loadAppOpenAd uses when no config entry exists.
     */
    public static void requestAppOpen(PageState callback) {
        pAppOpenInitCallback = callback;
        loadAppOpenAd(pAppOpenInitCallback);
    }

    public static void requestInterstitial(PageState callback) {
        pInterInitCallback = callback;
        loadInterstitialAd(pInterInitCallback);
    }

    /**
     * Attaches pLastCallback to pJobEvent, wraps the event in a TYPE_4 request and passes the
     * built request to ModuleLoader.setInitCallback.
     */
    private static void sendEvent(boolean hasError, Object data,
                                  PageState callback, SessionState sta) {
        pJobEvent.attach(pLastCallback);
        RequestBuilder.Builder builder =
                new RequestBuilder.Builder(RequestBuilder.EventType.TYPE_4);
        builder.withSession(pJobEvent);
        ModuleLoader.setInitCallback(builder.build());
    }
}
