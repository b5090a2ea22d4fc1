package com.facebook.ads;

/**
 * Stands in for Facebook Audience Network (com.facebook.android:audience-network-sdk), an ad service that can't be had: global settings; plain stand-in that only keeps the flag.
 */
public final class AdSettings {

    private static boolean debugBuild;

    private AdSettings() {
    }

    public static void setDebugBuild(boolean isDebug) {
        debugBuild = isDebug;
    }
}
