package com.bumptech.glide.load.engine;

/**
 * Stands in for Glide 4's DiskCacheStrategy: the named strategies, which the stand-in's loads ignore.
 */
public final class DiskCacheStrategy {

    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
