package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads 19.x (com.google.android.gms:play-services-ads), an ad service that can't be had: why a load failed.
 */
public final class LoadAdError {
}
