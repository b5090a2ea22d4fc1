package com.jalsator.free.cleaner.cacheclean.lib.startup;

/**
 * Debug switches of the ad loaders: {@code started} puts test unit ids in place of the configured
 * ones, {@code ready} puts the Audience Network SDK in debug mode. Both are off in a release.
 */
public class StartupFlags {
    public static boolean started = false;
    public static boolean ready = false;
}
