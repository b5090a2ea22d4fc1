package com.bumptech.glide.load.engine;

/**
 * Stands in for Glide 4's DiskCacheStrategy: the named strategies, which the stand-in's loads only carry.
 */
public final class DiskCacheStrategy {

    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
