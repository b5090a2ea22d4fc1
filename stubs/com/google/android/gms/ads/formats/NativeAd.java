package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stands in for Google Mobile Ads 19.x (com.google.android.gms:play-services-ads), an ad service that can't be had: the base of native ads, for its image type.
 */
public abstract class NativeAd {

    /** An image of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
