package com.jalsator.free.cleaner.cacheclean.lib.network;

import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.ConfigJsonReader;

/** Values of the app config: the preload interval of the ad loader and the CPU-heat switch. */
public class CacheConfig {
    private static CacheConfig instance;

    private CacheConfig() {
    }

    public static synchronized CacheConfig getInstance(Context context) {
        if (instance == null) {
            instance = new CacheConfig();
        }
        return instance;
    }

    /** Seconds between two preloads of the interstitial; 10 when not configured. */
    public long getTempSize() {
        return ConfigJsonReader.getLong(StringDecoder.decode(""), 10L);
    }

    /** Whether the CPU temperature is shown with the higher factor. */
    public boolean hasSizeC() {
        return ConfigJsonReader.getBoolean(StringDecoder.decode(""), false);
    }
}
