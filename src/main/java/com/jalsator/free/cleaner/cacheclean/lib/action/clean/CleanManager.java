package com.jalsator.free.cleaner.cacheclean.lib.action.clean;

import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.CacheStore;

/** Resets the registry of ad slots when the event chain starts. */
public class CleanManager {
    public static void resetRegistry() {
        CacheStore.reset();
    }
}
