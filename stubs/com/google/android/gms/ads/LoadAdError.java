package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads 19.x (com.google.android.gms:play-services-ads), an ad service that can't be had: why a load failed.
 */
public final class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
