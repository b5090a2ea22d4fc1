package com.jalsator.free.cleaner.cacheclean.base.anim;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MarketSearch {
    private String searchKey = "";

    // Builds the query from the stored key, not from the argument.
    private final Intent buildMarketIntent(String key) {
        return new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=" + Uri.encode(searchKey)));

    }

    public final Intent createSearchIntent(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The key must be stored first because the intent reads searchKey. It goes into the URI
        // encoded.
        searchKey = key;
        return buildMarketIntent(key);
    }

    /**
     * The store search intent for the key, as createSearchIntent builds it.
     */
    public final Intent search(String key) {
        return createSearchIntent(key);
    }
}
