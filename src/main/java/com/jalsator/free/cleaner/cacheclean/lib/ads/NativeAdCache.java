/*
 * Loads one native ad by trying a queue of ad types in order until one succeeds or the queue runs
 * out, then publishes the outcome as an event. requestLoad fills pendingQueue from AdSelector.
 * startNextLoad takes the head and calls loadUnifiedAd or loadNativeAd, and each loader reports
 * back through onLoadFinished from SDK callbacks. A failure drops the head and tries the next
 * type; success or an empty queue goes to dispatchResult, which wraps the outcome and hands a
 * built request to ModuleLoader. All state is static and shared by every caller, and
 * lastRequestTime blocks a new request while one is under ten seconds old.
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

public class NativeAdCache {

    //超时时长
    private static final int REQUEST_TIME_OUT_MILLIS = 1000 * 10;
    /**
     * Holds the types still to try; index 0 is the attempt in flight. The list also serves as the
     * lock for queue changes.
     */
    static List<AdType> pendingQueue = new ArrayList<AdType>();//未读取到的广告
    /**
     * Start time of the current attempt, or 0 when none is running.
     */
    static long lastRequestTime = 0;

    /**
     * Resolved once, when the class initializes.
     */
    static final String configKey = ConfigJsonReader.getConfigValue(StringDecoder.decode(""));
    private static PageState pendingCallback;
    //获取的广告列表
    private static List<AdType> pendingTypes;

    /**
     * 正在加载的pending类型
     */
    private static AdType currentType;
    private static PageState currentCallback;

    /**
     * 开始正式的Load
     */
    private static synchronized void startNextLoad(PageState callback) {
        currentCallback = callback;
        // With an empty queue nothing loads and no result is dispatched.
        if (pendingQueue != null && pendingQueue.size() > 0) {
            currentType = pendingQueue.get(0);
            // A head of any other type starts no load but still stamps lastRequestTime, so
            // requestLoad returns early for the next ten seconds.
            if (currentType == AdType.UNIFIED) {
                loadUnifiedAd(currentCallback);
            } else if (currentType == AdType.NATIVE) {
                loadNativeAd(currentCallback);
            }
            lastRequestTime = System.currentTimeMillis();
        }
    }

    private static boolean unifiedLoadSucceeded;
    private static Object unifiedAd;
    private static PageState unifiedCallback;

    /**
     * 完成流程
     */
    private static void onLoadFinished(final boolean isSucceeded, final Object loadedAd, PageState callback) {
        // The arguments are copied into static fields before locking, and the branches below read
        // those fields.
        NativeAdCache.unifiedLoadSucceeded = isSucceeded;
        NativeAdCache.unifiedAd = loadedAd;
        NativeAdCache.unifiedCallback = callback;
        synchronized (pendingQueue) {
            if (unifiedLoadSucceeded) {
                // Success drops untried types, so the next requestLoad starts a fresh queue.
                pendingQueue.clear();
                lastRequestTime = 0;
                // 成功了
                dispatchResult(unifiedLoadSucceeded, unifiedAd, unifiedCallback);
            } else {
                if (pendingQueue.size() > 0) {
                    // The failed head is removed. For example, when UNIFIED fails in [UNIFIED,
                    // NATIVE], the queue becomes [NATIVE] and loadNativeAd runs with the same
                    // callback.
                    pendingQueue.remove(0);
                }
                lastRequestTime = 0;
                if (pendingQueue.size() > 0) {
                    startNextLoad(unifiedCallback);
                } else {// 这个时候就丢出去了
                    pendingQueue.clear();
                    // All types failed, so a failure is dispatched with a null payload.
                    dispatchResult(unifiedLoadSucceeded, unifiedAd, unifiedCallback);
                }
            }
        }

    }

    /**
     * 最终的结果
     */
    private static boolean lastSuccess;
    private static Object lastPayload;
    private static PageState lastCallback;
    private static SessionState lastResult;

    /**
     * Stores the outcome and builds a SessionState; deliverResult then reads these fields rather
     * than its own parameters.
     */
    public static void dispatchResult(final boolean isSucceeded, Object payload, PageState callback) {
        NativeAdCache.lastSuccess = isSucceeded;
        NativeAdCache.lastPayload = payload;
        NativeAdCache.lastCallback = callback;
        lastResult = new SessionState(lastSuccess, lastPayload);
        deliverResult(lastSuccess, lastPayload, lastCallback, lastResult);
    }
    private static PageState preloadCallback;
    private static AdLoader adLoader;
    private static AdConfigStore.AdEntry preloadEntry;
    private static String preloadUnitId;
    private static AdRequest adRequest;

    public static void requestLoad(PageState callback) {
        pendingCallback = callback;
        // 清理数据
        synchronized (pendingQueue) {
            if (pendingQueue != null && pendingQueue.size() > 0) {

                // A request younger than ten seconds is left alone. For example, one started at
                // t=1000 ignores a call at t=5000, which is under 11000; a call at t=12000 clears
                // the queue and restarts. The new callback is already stored in pendingCallback,
                // but the running attempt keeps its own.
                if (lastRequestTime != 0 && System.currentTimeMillis() < lastRequestTime + REQUEST_TIME_OUT_MILLIS) {
                    return;
                }
                pendingQueue.clear();
            }

            pendingTypes = AdSelector.loadByKey(StringDecoder.decode(""));
            if (pendingTypes != null && pendingTypes.size() > 0) {
                pendingQueue.addAll(pendingTypes);
                // remove(Object) removes only the first EXCLUDED in the queue.
                pendingQueue.remove(AdType.EXCLUDED);
            }
            lastRequestTime = 0;
        }
        // Runs outside the queue lock; startNextLoad stamps lastRequestTime again.
        startNextLoad(pendingCallback);

    }


    public static void loadUnifiedAd(PageState callback) {
        preloadCallback = callback;
        // 读取Unified数据
        preloadEntry = AdConfigStore.pickEntry(configKey, AdType.UNIFIED.getKey());


        if (preloadEntry == null) {// 有可能是null
            Logger.logDebug(StringDecoder.decode(""));
            // A missing entry counts as a failed attempt and moves the queue to the next type.
            onLoadFinished(false, null, preloadCallback);
            return;
        }
        preloadUnitId = preloadEntry.getUnitId();
        String placementId = preloadEntry.getPlacementId();


        // When StartupFlags.ready is set, the configured unit id is replaced before building the
        // loader.
        if (StartupFlags.ready) {
            preloadUnitId = StringDecoder.decode("");
        }

        adRequest = new AdRequest.Builder().build();
        AdLoader.Builder builder =
                new AdLoader.Builder(AppInitializer.getApp(), preloadUnitId);
        // A loaded ad reports success with the ad object; a load error reaches onLoadFinished
        // through the AdListener below.
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        Logger.logDebug(StringDecoder.decode(""));
                        onLoadFinished(true, ad, preloadCallback);

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Logger.logDebug(StringDecoder.decode(""));
                        onLoadFinished(false, null, preloadCallback);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(2)
                        .build())

                .build();

        // Returns at once; the result arrives later through one of the listeners above.
        adLoader.loadAd(adRequest);
    }

    private static AdError lastError;
    private static Ad lastErrorAd;
    private static Ad loadedAd;
    private static PageState nativeCallback;
    private static AdConfigStore.AdEntry nativeEntry;
    private static String nativeUnitId;

    public static void loadNativeAd(PageState callback) {
        nativeCallback = callback;
        // 读取Native数据
        nativeEntry = AdConfigStore.pickEntry(configKey, AdType.NATIVE.getKey());
        if (nativeEntry == null) {
            // 有可能是null
            Logger.logDebug(StringDecoder.decode(""));
            onLoadFinished(false, null, nativeCallback);
            return;
        }
        // Both branches take the same unit id; the started flag only turns on the SDK debug-build
        // setting.
        if (!StartupFlags.started) {
            nativeUnitId = nativeEntry.getUnitId();
        } else {
            AdSettings.setDebugBuild(true);
            nativeUnitId = nativeEntry.getUnitId();
        }

        // Instantiate a NativeAd object.
        final NativeAd nativeAd = new NativeAd(AppInitializer.getApp(),
                nativeUnitId);
        // Forwards load and error events to onLoadFinished with the callback given to
        // loadNativeAd.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            /**
             * 异常的处理
             */
            private void reportError(Ad ad, AdError reason) {
                // Reads lastError, which onError stores just before calling this.
                Logger.logDebug(StringDecoder.decode("") + lastError.getErrorCode());
                onLoadFinished(false, null, callback);
            }

            /**
             * 顺利的处理
             */
            protected void reportLoaded(Ad ad) {
                Logger.logDebug(StringDecoder.decode(""));
                // Passes the NativeAd built above, not the Ad argument, as the payload.
                onLoadFinished(true, nativeAd, callback);

            }

            public void onError(Ad ad, AdError error) {
                // Ad error callback
                lastErrorAd = ad;
                lastError = error;
                reportError(lastErrorAd, lastError);
            }

            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                loadedAd = ad;
                reportLoaded(loadedAd);
            }

            // Click, media and impression events do not affect the load queue.
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    protected static void deliverResult(boolean value, Object payload, PageState callback, SessionState result) {
        // Uses lastResult and lastCallback, which dispatchResult sets just before, rather than the
        // arguments. The result is tied to the callback, wrapped in a TYPE_6 request and handed to
        // ModuleLoader.
        lastResult.attach(lastCallback);
        RequestBuilder.Builder builder = new RequestBuilder.Builder(RequestBuilder.EventType.TYPE_6);
        builder.setSessionState(lastResult);
        ModuleLoader.setInitCallback(builder.build());
    }

}
