package com.jalsator.free.cleaner.cacheclean.lib.network;

import com.jalsator.free.cleaner.cacheclean.lib.ads.AdConfigStore;
import com.jalsator.free.cleaner.cacheclean.lib.ads.AdSelector;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.ConfigJsonReader;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

/** Loads the default ad config into the stores the loaders read: ad units and network order. */
public class CacheLoader {
    public static void loadDefault() {
        ConfigJsonReader.load(AppInitializer.getApp());
        AdConfigStore.loadConfig();
        AdSelector.refresh();
    }
}
