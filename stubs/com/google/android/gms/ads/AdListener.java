package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads 19.x (com.google.android.gms:play-services-ads), an ad service that can't be had: callbacks of an ad; every one does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
