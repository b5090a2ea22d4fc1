package com.facebook.ads;

/**
 * Stands in for Facebook Audience Network (com.facebook.android:audience-network-sdk), an ad service that can't be had: any ad of the network; plain stand-in.
 */
public interface Ad {
}
