package com.facebook.ads;

/**
 * Stands in for Facebook Audience Network (com.facebook.android:audience-network-sdk), an ad service that can't be had: a load failure. Every load of the stand-in answers {@link #NO_FILL}.
 */
public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE);

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
