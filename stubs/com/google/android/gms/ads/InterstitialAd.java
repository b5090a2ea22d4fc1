package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stands in for Google Mobile Ads 19.x (com.google.android.gms:play-services-ads), an ad service that can't be had: a full-screen ad. Every load answers "no fill"; show() shows nothing.
 */
public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(adListener);
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}
