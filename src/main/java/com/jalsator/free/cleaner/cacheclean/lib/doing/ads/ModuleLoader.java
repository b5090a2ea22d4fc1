/*
 * Registers one listener for TaskEvents and routes each one that asks for a load to the loader of
 * its slot. The page goes with the request, so the loader can answer it later. Loaders post their
 * results through setInitCallback or dispatch, which make the same call. No TaskEvent arrives here
 * until initModules has run.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

import com.jalsator.free.cleaner.cacheclean.lib.ads.AdChainLoader;
import com.jalsator.free.cleaner.cacheclean.lib.ads.AdLoader2;
import com.jalsator.free.cleaner.cacheclean.lib.ads.AdLoader3;
import com.jalsator.free.cleaner.cacheclean.lib.ads.AdLoader4;
import com.jalsator.free.cleaner.cacheclean.lib.ads.NativeAdCache;
import com.jalsator.free.cleaner.cacheclean.lib.ads.NativeAdChainLoader;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.TaskEvent;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventDispatcher;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.MessageListener;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad loaders as modules of the event chain: a START, STEP or ACTION of slot 1-6 starts that
 * slot's loader with the page as its callback; the loaders post their answers back through here.
 * Slots: 1 AdChainLoader, 2 AdLoader2, 3 AdLoader3 (banner), 4 AdLoader4, 5 NativeAdCache,
 * 6 NativeAdChainLoader.
 */
public class ModuleLoader implements MessageListener {
    private static volatile ModuleLoader instance;

    /**
     * Lazy and synchronized, so at most one instance is created and registered.
     */
    private static synchronized ModuleLoader getInstance() {
        if (instance == null) {
            instance = new ModuleLoader();
        }
        return instance;
    }

    public static void initModules() {
        List<Class<?>> classes = new ArrayList<>();
        classes.add(TaskEvent.class);
        EventDispatcher.init(getInstance(), classes);
    }

    /** Posts a loader's answer. */
    public static void setInitCallback(EventMessage msg) {
        EventDispatcher.postSticky(msg);
    }

    public static void dispatch(EventMessage msg) {
        setInitCallback(msg);
    }

    @Override
    public void onEvent(EventMessage msg) {
        // The cast relies on this listener receiving only TaskEvents, the one class initModules
        // registers.
        TaskEvent.Kind kind = ((TaskEvent) msg).getKind();
        // PRE means an ad is already cached and FINAL means show the held ad, so neither needs a
        // load; START, STEP and ACTION all lead to one.
        if (kind.name().startsWith("PRE_") || kind.name().startsWith("FINAL_")) {
            return;
        }
        PageState page = (PageState) msg.getData();
        // getSlot is the ordinal mod 6 plus 1, so STEP_2 (ordinal 13) gives slot 2.
        switch (((TaskEvent) msg).getSlot()) {
            case 1:
                AdChainLoader.startAdLoad(page);
                break;
            case 2:
                // Slot 2 gets a fresh PageState in place of null, so AdLoader2 always has a page
                // to hold its result; the other loaders get the page as it is, null included.
                AdLoader2.requestLoad(page == null ? new PageState() : page);
                break;
            case 3:
                AdLoader3.load(page);
                break;
            case 4:
                AdLoader4.requestAd(page);
                break;
            case 5:
                NativeAdCache.requestLoad(page);
                break;
            // The default covers slot 6, the only value left, since getSlot yields 1 to 6.
            default:
                NativeAdChainLoader.startAdLoad(page);
                break;
        }
    }
}
