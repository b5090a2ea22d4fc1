package com.facebook.ads;

/**
 * Stands in for Facebook Audience Network (com.facebook.android:audience-network-sdk), an ad service that can't be had: callbacks of an interstitial ad.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
