/*
 * Preloads one ad by trying a queue of ad types in order and keeps the first that loads in
 * CacheStore. requestLoad skips the work when an ad is already cached or a recent attempt is still
 * inside the throttle window, then fills pendingTypes from AdSelector.loadPool and calls loadNext.
 * loadNext starts the loader for the head of the queue, and each loader's callback goes to
 * onLoadResult. On success it stores the ad and empties the queue; on failure it drops the head
 * and tries the next, reporting through dispatchResult once the queue is empty.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.CacheStore;
import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib.network.CacheConfig;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.AdType;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.ConfigJsonReader;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.ModuleLoader;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.RequestBuilder;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.SessionState;
import com.jalsator.free.cleaner.cacheclean.lib.startup.StartupFlags;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

import java.util.ArrayList;
import java.util.List;

public class AdLoader2 {
    /**
     * Looked up once, when the class loads, and passed to every AdConfigStore.pickEntry call to
     * select that unit's entries.
     */
    static final String adUnitKey = ConfigJsonReader.getConfigValue(StringDecoder.decode(""));
    /**
     * Zero means no attempt is in progress or throttled. Each final success or failure resets it
     * so the next requestLoad can start at once.
     */
    static long lastLoadTime = 0;
    /**
     * Overwritten by every requestLoad, so this 10 second value only holds until the first
     * request.
     */
    static long loadIntervalMs = 10 * 1000;
    static final List<AdType> pendingTypes = new ArrayList<>();

    /**
     * Holds the class lock rather than the pendingTypes monitor. It reads only the head of the
     * queue; removal happens in onLoadResult.
     */
    private static synchronized void loadNext() {
        if (pendingTypes == null || pendingTypes.size() <= 0) {
            return;
        }
        AdType type = pendingTypes.get(0);
        if (type == AdType.b) {
            loadAdmob();
        } else if (type == AdType.c) {
            loadFacebookInterstitial();
        } else if (type == AdType.d) {
            loadFacebookNative();
        }
    }

    /**
     * Example: queue [b, c, d], and the b loader fails, so the queue becomes [c, d] and loadNext
     * starts c. If c then loads, the queue is cleared and the ad cached, and d is never tried.
     */
    private static void onLoadResult(boolean success, Object ad) {
        synchronized (pendingTypes) {
            if (success && ad != null) {
                pendingTypes.clear();
                CacheStore.store(CacheStore.CacheKey.PRELOADED_AD, ad);
                lastLoadTime = 0;
            } else {
                if (pendingTypes.size() > 0) {
                    pendingTypes.remove(0);
                }
                if (pendingTypes.size() > 0) {
                    // A loader whose entry is missing calls back here synchronously, so several
                    // such types can run through this chain within one call.
                    loadNext();
                } else {
                    pendingTypes.clear();
                    // The queue is exhausted without a stored ad, so only this path reports the
                    // outcome.
                    dispatchResult(success, ad);
                    lastLoadTime = 0;
                }
            }
        }
    }

    public static void requestLoad(PageState state) {
        // The config value counts seconds: 30 gives 30000 ms between attempts.
        loadIntervalMs = CacheConfig.getInstance(AppInitializer.getApp()).getTempSize() * 1000L;

        synchronized (pendingTypes) {
            if (CacheStore.contains(CacheStore.CacheKey.PRELOADED_AD)) {
                return;
            }
            // Example: lastLoadTime 1000 and interval 30000 reject calls until 31000. Past that
            // time, a still-running attempt is abandoned, because its queue is cleared and
            // refilled below.
            if (lastLoadTime != 0 && System.currentTimeMillis() < lastLoadTime + loadIntervalMs) {
                return;
            }
            if (pendingTypes != null && pendingTypes.size() > 0) {
                pendingTypes.clear();
            }

            List<AdType> types = AdSelector.loadPool(StringDecoder.decode(""), state.selected);

            if (types != null && types.size() > 0) {
                pendingTypes.addAll(types);
            }

            // Stamped even when the pool came back empty, so an empty result also throttles later
            // calls for the interval.
            lastLoadTime = System.currentTimeMillis();
        }

        // Runs outside the monitor. The loaders only start asynchronous loads, and their callbacks
        // take the lock again in onLoadResult.
        loadNext();
    }

    public static void loadAdmob() {
        AdConfigStore.AdEntry entry = AdConfigStore.pickEntry(adUnitKey, AdType.b.getKey());

        // With no entry, the loader reports failure at once so the waterfall advances to the next
        // type.
        if (entry == null) {
            Logger.logDebug(StringDecoder.decode(""));
            onLoadResult(false, null);
            return;
        }

        String unitId = entry.getUnitId();
        String placementId = entry.getPlacementId();

        // When StartupFlags.started is set, the configured unit id is replaced by a fixed decoded
        // one.
        if (StartupFlags.started) {
            unitId = StringDecoder.decode("");
        }

        final AdRequest adRequest = new AdRequest.Builder().build();
        final InterstitialAd interstitial = new InterstitialAd(AppInitializer.getApp());
        interstitial.setAdUnitId(unitId);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Logger.logDebug(StringDecoder.decode(""));
                onLoadResult(false, null);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.logDebug(StringDecoder.decode(""));
                // The InterstitialAd object itself is what gets cached, for whoever later shows
                // it.
                onLoadResult(true, interstitial);
            }
        });

        interstitial.loadAd(adRequest);
    }

    public static void loadFacebookInterstitial() {
        AdConfigStore.AdEntry entry = AdConfigStore.pickEntry(adUnitKey, AdType.c.getKey());

        if (entry == null) {
            Logger.logDebug(StringDecoder.decode(""));
            onLoadResult(false, null);
            return;
        }

        // Only the ready flag switches the SDK to debug-build mode; it is never switched back
        // here.
        if (StartupFlags.ready) {
            AdSettings.setDebugBuild(true);
        }

        String unitId = entry.getUnitId();
        final com.facebook.ads.InterstitialAd interstitial = new com.facebook.ads.InterstitialAd(AppInitializer.getApp(), unitId);

        // Only onError and onAdLoaded drive the waterfall. The display, click and impression
        // callbacks do nothing because this code only preloads.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Logger.logDebug(StringDecoder.decode("") + error.getErrorCode());
                onLoadResult(false, null);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.logDebug(StringDecoder.decode(""));
                onLoadResult(true, interstitial);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(listener).build());
    }

    public static void loadFacebookNative() {
        AdConfigStore.AdEntry entry = AdConfigStore.pickEntry(adUnitKey, AdType.d.getKey());

        if (entry == null) {
            Logger.logDebug(StringDecoder.decode(""));
            onLoadResult(false, null);
            return;
        }

        if (StartupFlags.ready) {
            AdSettings.setDebugBuild(true);
        }

        String unitId = entry.getUnitId();
        // The NativeAd instance is captured by the listener and cached on success, unrendered.
        final NativeAd nativeAd = new NativeAd(AppInitializer.getApp(), unitId);

        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Logger.logDebug(StringDecoder.decode("") + error.getErrorCode());
                onLoadResult(false, null);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.logDebug(StringDecoder.decode(""));
                onLoadResult(true, nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Wraps the outcome in a SessionState on a TYPE_1 event and hands it to ModuleLoader for
     * whatever listens there.
     */
    public static void dispatchResult(boolean success, Object result) {
        RequestBuilder.Builder builder = new RequestBuilder.Builder(RequestBuilder.EventType.TYPE_1);
        builder.setSessionState(new SessionState(success, result));
        ModuleLoader.dispatch(builder.build());
    }
}
