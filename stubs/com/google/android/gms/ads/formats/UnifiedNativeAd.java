package com.google.android.gms.ads.formats;

/**
 * Stands in for Google Mobile Ads 19.x (com.google.android.gms:play-services-ads), an ad service that can't be had: a loaded native ad. The stand-in never loads one.
 */
public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

    public abstract String getBody();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
