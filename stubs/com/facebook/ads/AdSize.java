package com.facebook.ads;

/**
 * Stands in for Facebook Audience Network (com.facebook.android:audience-network-sdk), an ad service that can't be had: banner sizes in dp.
 */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(-1, 250);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
