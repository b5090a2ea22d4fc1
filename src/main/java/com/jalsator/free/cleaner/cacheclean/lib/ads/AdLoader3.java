/*
 * Loads one banner ad by walking a queue of ad networks in order, trying AdMob or Facebook
 * depending on which network is at the head. load fills the queue from AdSelector, unless a
 * dispatch started less than 10 seconds ago. dispatchNext starts the loader for the head network,
 * and each loader's listener reports back to onLoadResult. On success, onLoadResult clears the
 * queue and passes the ad view to startRequest. On failure it drops the head and tries the next
 * network, and once the queue is empty it calls startRequest with no payload. startRequest wraps
 * the result in a SessionState and hands a TYPE_3 event to ModuleLoader, and all of this state
 * lives in static fields shared by every call.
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
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

//加载广告（admob、FB）
public class AdLoader3{
    private static AdType currentType;
    private static PageState pendingCallback;
    /**
     * Read once when the class initializes; both loaders use it to pick their AdConfigStore entry.
     */
    static final String configKey = ConfigJsonReader.getConfigValue(StringDecoder.decode(""));
    private static PageState fallbackCallback;
    private static Object fallbackData;
    private static boolean fallback;

    private static PageState callback;
    private static List<AdType> adTypes;
    /**
     * Ordered networks still to try, where the head is the one being loaded; load and onLoadResult
     * lock on this list, while dispatchNext locks on the class instead.
     */
    static List<AdType> queue = new ArrayList<>();
    /**
     * Time in milliseconds of the last dispatch, with 0 meaning none in flight; load ignores
     * repeat calls within 10000 ms of a non-zero value.
     */
    static long lastLoadTime=0L;
    private static AdConfigStore.AdEntry bannerConfig;

    private static int errorCode;
    private static String sizeKey;
    private static PageState bannerCallback;
    private static AdSize facebookAdSize;
    private static PageState lastCallback;
    private static String facebookPlacementId;
    private static AdConfigStore.AdEntry facebookConfig;
    private static String facebookSize;
    private static String admobSizeName;
    private static String facebookSizeName;
    private static Ad loadedAd;
    private static AdError adError;
    private static Ad failedAd;

    private static boolean flag;
    private static SessionState pendingRequest;
    private static Object payload;
    private static PageState activeCallback;

    /**
     * Reads the head without removing it, because onLoadResult removes it only after that network
     * fails. An empty queue returns without stamping lastLoadTime. A head that is neither ADMOB
     * nor FACEBOOK starts no load but still stamps the time.
     */
    private static synchronized void dispatchNext(PageState state){
        pendingCallback = state;
        if (queue != null && queue.size() > 0) {
            currentType = queue.get(0);

            if (currentType == AdType.ADMOB) {
                loadAdmob(pendingCallback);
            } else if (currentType == AdType.FACEBOOK) {
                loadFacebookBanner(pendingCallback);
            }
            lastLoadTime = System.currentTimeMillis();
        } else {
            return;
        }
    }

    /**
     * Appends the configured order, and List.remove(Object) drops only the first OTHER entry.
     * Resetting the time keeps a freshly filled queue from looking like a load in flight.
     */
    protected static void fillQueue(PageState state) {
        adTypes = AdSelector.loadByKey(StringDecoder.decode(""));
        if (adTypes != null && adTypes.size() > 0) {
            queue.addAll(adTypes);
            queue.remove(AdType.OTHER);
        }
        lastLoadTime = 0L;
    }

    /**
     * Stores the result in static fields first, since runTask reads those fields rather than its
     * own arguments.
     */
    public static void startRequest(boolean flag, Object payload, PageState activeCallback) {
        AdLoader3.flag = flag;
        AdLoader3.payload = payload;
        AdLoader3.activeCallback = activeCallback;
        pendingRequest = new SessionState(AdLoader3.flag, AdLoader3.payload);
        runTask(AdLoader3.flag, AdLoader3.payload, AdLoader3.activeCallback, pendingRequest);
    }

    /**
     * Every outcome comes here: listener success or error, or a missing config entry. Example:
     * with queue [ADMOB, FACEBOOK], an AdMob failure removes ADMOB and dispatches FACEBOOK; a
     * Facebook failure then empties the queue and calls startRequest(false, null, callback). Any
     * success clears the queue and calls startRequest(true, adView, callback).
     */
    private static void onLoadResult(boolean flag, Object payload, PageState activeCallback) {
        AdLoader3.fallback = flag;
        AdLoader3.fallbackData = payload;
        AdLoader3.fallbackCallback = activeCallback;
        synchronized (queue) {
            if (fallback) {
                // Emptying the queue and zeroing the time let the next load refill the queue
                // instead of being throttled.
                queue.clear();
                lastLoadTime = 0L;
                AdLoader3.startRequest(fallback, fallbackData, fallbackCallback);
            } else {
                // The size check avoids removing from a queue that is already empty.
                if (queue.size() > 0) {
                    queue.remove(0);
                }
                lastLoadTime = 0L;
                if (queue.size() > 0) {
                    dispatchNext(fallbackCallback);
                } else {
                    queue.clear();
                    AdLoader3.startRequest(fallback, fallbackData, fallbackCallback);
                }

            }
        }
    }

    /**
     * Works on the static pendingRequest and activeCallback, so it depends on startRequest having
     * set them first.
     */
    public static void runTask(boolean flag, Object payload, PageState activeCallback, SessionState sessionState) {
        pendingRequest.attach(AdLoader3.activeCallback);
        RequestBuilder.Builder builder = new RequestBuilder.Builder(RequestBuilder.EventType.TYPE_3);
        builder.withSession(pendingRequest);
        ModuleLoader.setInitCallback(builder.build());
    }

    /**
     * Example: if the queue is non-empty and the last dispatch was 3 s ago, the call returns and
     * nothing loads. If it was 12 s ago, or the time is 0, the queue is cleared, refilled and
     * dispatched again.
     */
    public static void load(PageState state) {
        callback = state;
        synchronized (queue) {
            if (queue != null && queue.size() > 0) {

                if (lastLoadTime != 0
                        && System.currentTimeMillis() < lastLoadTime + 10000L) {

                    return;
                } else {
                    queue.clear();
                }
            }

            AdLoader3.fillQueue(callback);
        }
        // Runs outside the queue lock; dispatchNext synchronizes on the class.
        dispatchNext(callback);
    }

    public static void loadAdmob(PageState state) {
        bannerCallback = state;
        loadAdmobBanner(bannerCallback);
    }

    /**
     * A missing config entry counts as a failure, so the waterfall moves on to the next network.
     * StartupFlags.ready switches the Facebook SDK into debug-build mode.
     */
    public static void loadFacebookBanner(final PageState state) {

        lastCallback = state;
        facebookConfig = AdConfigStore.pickEntry(configKey, AdType.FACEBOOK.getValue());
        if (facebookConfig == null) {
            Logger.logDebug(StringDecoder.decode(""));
            onLoadResult(false, null, lastCallback);
            return;
        }
        if (StartupFlags.ready) {
            AdSettings.setDebugBuild(true);
        }
        //获取Fackbook 横幅广告ID
        facebookPlacementId = facebookConfig.getUnitId();
        // Here getUnitId supplies the placement id passed to AdView, while getPlacementId supplies
        // the size name.
        facebookSize = facebookConfig.getPlacementId();
        facebookAdSize = AdLoader3.toFacebookSize(facebookSize);
        final AdView adView = new AdView(AppInitializer.getApp(), facebookPlacementId, facebookAdSize);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                failedAd = ad;
                AdLoader3.adError = adError;
                Logger.logDebug(StringDecoder.decode("") + adError.getErrorCode());
                // Both outcomes report with the captured state rather than lastCallback, so a
                // later call that overwrites the static fields does not redirect this result.
                onFailure(failedAd, adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadedAd = ad;
                onSuccess(loadedAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            private void onFailure(Ad ad, AdError adError) {
                onLoadResult(false, null, state);
            }

            private void onSuccess(Ad ad) {
                Logger.logDebug(StringDecoder.decode(""));
                // The payload passed on is the loaded AdView itself.
                onLoadResult(true, adView, state);
            }
        };
        // Loading is asynchronous, and the result arrives only through the listener.
        adView.loadAd(adView
                .buildLoadAdConfig()
                .withAdListener(adListener)
                .build());
    }

    /**
     * Follows the same flow as the Facebook loader. A missing entry reports with bannerCallback,
     * which only loadAdmob sets, so callers should come through loadAdmob.
     */
    protected static void loadAdmobBanner(final PageState state) {
        bannerConfig = AdConfigStore.pickEntry(configKey, AdType.ADMOB.getValue());
        if (bannerConfig == null) {
            Logger.logDebug(StringDecoder.decode(""));
            onLoadResult(false, null, bannerCallback);
            return;
        }

        //获取AdMob 横幅广告ID
        String unitId = bannerConfig.getUnitId();
        // As with Facebook, the placement id field carries the size name used by toAdmobSize.
        sizeKey = bannerConfig.getPlacementId();

        if (StartupFlags.started) {
            // decoded value is not used
            StringDecoder.decode("");
        }

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Built with the application object from AppInitializer rather than an activity.
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(AppInitializer.getApp());
        com.google.android.gms.ads.AdSize adSize = toAdmobSize(sizeKey);
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                onSuccess();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLoader3.errorCode = errorCode;
                super.onAdFailedToLoad(AdLoader3.errorCode);
                onFailed(AdLoader3.errorCode);
            }

            private void onFailed(int errorCode) {
                Logger.logDebug(StringDecoder.decode(""));
                onLoadResult(false, null, state);
            }

            private void onSuccess() {
                Logger.logDebug(StringDecoder.decode(""));
                onLoadResult(true, adView, state);
            }
        };
        // The unit id and size are set before loadAd, because the Google ads SDK needs both before
        // a load starts.
        adView.setAdUnitId(unitId);
        adView.setAdSize(adSize);
        adView.setAdListener(adListener);
        adView.loadAd(adRequest);
    }

    /**
     * Matches on the hash first and then on the exact string, so text that only shares a hash
     * falls to the default. Index 0, index 1 and the default all yield BANNER_HEIGHT_50, and only
     * index 2 yields RECTANGLE_HEIGHT_250. A null name throws at hashCode.
     */
    private static AdSize toFacebookSize(String name) {
        facebookSizeName=name;
        // size names are matched by hash first, then by the decoded name
        int hashCode = name.hashCode();
        int index = -1;
        if (hashCode == -1396342996) {
            if (name.equals(StringDecoder.decode(""))) {
                index = 0;
            }
        } else if (hashCode == -1078030475) {
            if (name.equals(StringDecoder.decode(""))) {
                index = 2;
            }
        } else if (hashCode == -793214366) {
            if (name.equals(StringDecoder.decode(""))) {
                index = 1;
            }
        }
        AdSize size;
        switch (index) {
            case 0:
                size = AdSize.BANNER_HEIGHT_50;
                break;
            case 1:
                size = AdSize.BANNER_HEIGHT_50;
                break;
            case 2:
                size = AdSize.RECTANGLE_HEIGHT_250;
                break;
            default:
                size = AdSize.BANNER_HEIGHT_50;
                break;
        }
        return size;
    }

    /**
     * Uses the same hash values and indexes as toFacebookSize, so one configured name picks the
     * matching kind on both networks. Index 0 gives BANNER, 1 gives SMART_BANNER, 2 gives
     * MEDIUM_RECTANGLE, and anything else gives BANNER.
     */
    private static com.google.android.gms.ads.AdSize toAdmobSize(String name) {
        AdLoader3.admobSizeName=name;
        // size names are matched by hash first, then by the decoded name
        int hashCode = name.hashCode();
        int index = -1;
        if (hashCode == -1396342996) {
            if (name.equals(StringDecoder.decode(""))) {
                index = 0;
            }
        } else if (hashCode == -1078030475) {
            if (name.equals(StringDecoder.decode(""))) {
                index = 2;
            }
        } else if (hashCode == -793214366) {
            if (name.equals(StringDecoder.decode(""))) {
                index = 1;
            }
        }
        com.google.android.gms.ads.AdSize size;
        switch (index) {
            case 0:
                size = com.google.android.gms.ads.AdSize.BANNER;
                break;
            case 1:
                size = com.google.android.gms.ads.AdSize.SMART_BANNER;
                break;
            case 2:
                size = com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;
                break;
            default:
                size = com.google.android.gms.ads.AdSize.BANNER;
        }

        return size;
    }

}
