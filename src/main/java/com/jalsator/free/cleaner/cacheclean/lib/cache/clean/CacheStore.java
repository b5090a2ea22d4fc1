package com.jalsator.free.cleaner.cacheclean.lib.cache.clean;

import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

import java.util.EnumMap;
import java.util.Map;

/**
 * In-memory store of the ad slots: per slot the loaded ad not shown yet, or the page waiting for
 * one; besides, the ad AdLoader2 preloaded.
 */
public class CacheStore {
    /** The slots; STATE_7 is "no slot". */
    public enum Phase {STATE_1, STATE_2, STATE_3, STATE_4, STATE_5, STATE_6, STATE_7}

    public enum CacheKey {PRELOADED_AD}

    public enum Key {AD_SHOWN}

    private static final Map<Phase, Object> ads = new EnumMap<>(Phase.class);
    private static final Map<Phase, PageState> pages = new EnumMap<>(Phase.class);
    private static final Map<CacheKey, Object> cached = new EnumMap<>(CacheKey.class);

    /** The page waiting in {@code phase}, or null. */
    public static synchronized PageState find(Phase phase) {
        return pages.get(phase);
    }

    /** Keeps a loaded ad in {@code phase} until a page asks for it. */
    public static synchronized void put(Phase phase, Object ad) {
        ads.put(phase, ad);
    }

    /** Lets {@code state} wait in {@code phase} for the ad being loaded. */
    public static synchronized void store(Phase phase, PageState state) {
        pages.put(phase, state);
    }

    public static synchronized boolean contains(Phase phase) {
        return ads.get(phase) != null;
    }

    public static synchronized Object load(Phase phase) {
        return ads.get(phase);
    }

    /** Empties {@code phase}: its ad and its waiting page. */
    public static synchronized void remove(Phase phase) {
        ads.remove(phase);
        pages.remove(phase);
    }

    public static synchronized void store(CacheKey key, Object ad) {
        cached.put(key, ad);
    }

    public static synchronized boolean contains(CacheKey key) {
        return cached.get(key) != null;
    }

    /** An ad shown uses up the preloaded one. */
    public static synchronized void update(Key key) {
        if (key == Key.AD_SHOWN) {
            cached.remove(CacheKey.PRELOADED_AD);
        }
    }

    /** Empties every slot. */
    public static synchronized void reset() {
        ads.clear();
        pages.clear();
        cached.clear();
    }
}
