package com.bumptech.glide;

import android.content.Context;

/**
 * Stands in for Glide 4 (com.github.bumptech.glide:glide), which the registries don't serve: the entry point
 * that hands out a {@link RequestManager} for a context. Loads run at once on the calling thread.
 */
public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
