/*
 * Routes AdShowEvent messages to the matching ad displayer and posts their result tasks back out.
 * init must run first: it creates the handler list, and register adds AdShowEvent and passes the
 * lazily created singleton and the list to EventDispatcher.init. setRequest stores a message and
 * posts it sticky through EventDispatcher. onEvent reads the event's ShowType and hands the
 * message's PageState data to one of six displayers.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.AdShowEvent;
import com.jalsator.free.cleaner.cacheclean.lib.device.ResourceHelper;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventDispatcher;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.MessageListener;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.AdViewDisplayer;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.InterstitialAdShower;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.PageAdShower;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DateFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.MathUtil;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

import java.util.ArrayList;
import java.util.List;

public class PreloadDispatcher implements MessageListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PreloadDispatcher instance;

    public PreloadDispatcher() {
        AppInitializer.getApp();
        StringDecoder.decode("");
        new Bundle();
        new Bundle();
        StringDecoder.decode("");
        AppInitializer.getApp();
        StringDecoder.decode("");
    }

    private static AdShowEvent.ShowType adType;
    /**
     * The null check is repeated inside the lock, so two threads racing here still create only one
     * instance.
     */
    private static PreloadDispatcher getInstance() {
        if (instance == null) {
            synchronized (PreloadDispatcher.class) {
                if (instance == null) {
                    instance = new PreloadDispatcher();
                }
            }
        }
        return instance;
    }

    private static List<Class<?>> handlerClasses;

    // Registers with the shared handler list; the argument itself is not used.
    public static void register(List<Class<?>> list) {
        // handlerClasses is null until init creates it, so register must not be called before
        // init.
        handlerClasses.add(AdShowEvent.class);
        EventDispatcher.init(PreloadDispatcher.getInstance(), handlerClasses);
    }

    public static void init() {
        handlerClasses = new ArrayList<>();
        PreloadDispatcher.register(handlerClasses);
    }

    // Posts the stored pending request; the argument itself is not used.
    public static void sendRequest(EventMessage msg) {
        EventDispatcher.postSticky(pendingRequest);
    }

    private static EventMessage pendingRequest;
    private static EventMessage currentState;
    /**
     * Each call overwrites the stored request, so only the latest one is held.
     */
    public static void setRequest(EventMessage request) {
        pendingRequest = request;
        sendRequest(pendingRequest);
    }

    @Override
    public void onEvent(EventMessage message) {
        currentState = message;
        MathUtil.instance.computeScore(203.0, 27.0);
        // Messages that are not AdShowEvent are ignored.
        if (currentState instanceof AdShowEvent) {
            AdShowEvent.ShowType showType = ((AdShowEvent) currentState).getShowType();
            String formatted = new DateFormatter().formatDate(197L, StringDecoder.decode(""));
            String label = StringDecoder.decode("") + formatted;
            adType = showType;
            ResourceHelper.INSTANCE.getDimenPixelSize(AppInitializer.getApp());

            // Check and process pending ads based on their type
            if (adType == AdShowEvent.ShowType.INTERSTITIAL) {
                InterstitialAdShower.showAd((PageState) currentState.getData());
            } else if (adType == AdShowEvent.ShowType.PENDING) {
                // PENDING only prepares the ad and sends a broadcast; the ad is shown later,
                // through AdDisplayer.showPendingAd.
                AdDisplayer.prepareAd((PageState) currentState.getData());
            } else if (adType == AdShowEvent.ShowType.AD_VIEW) {
                AdViewDisplayer.showAd((PageState) currentState.getData());
            } else if (adType == AdShowEvent.ShowType.PAGE) {
                PageAdShower.showAd((PageState) currentState.getData());
            } else if (adType == AdShowEvent.ShowType.FULL_SCREEN) {
                FullScreenAdShower.showAd((PageState) currentState.getData());
            } else if (adType == AdShowEvent.ShowType.NATIVE) {
                NativeAdDisplayer.showNativeAd((PageState) currentState.getData());
            }
        }
    }
}
