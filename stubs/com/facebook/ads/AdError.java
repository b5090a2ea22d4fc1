package com.facebook.ads;

/**
 * Stands in for Facebook Audience Network (com.facebook.android:audience-network-sdk), an ad service that can't be had: a load failure. Every load of the stand-in answers {@link #NO_FILL}.
 */
public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
