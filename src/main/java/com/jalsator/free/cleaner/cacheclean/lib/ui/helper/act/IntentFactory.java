package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.net.URISyntaxException;

/** Intents built from bundles, uris and search words, and two small checks. */
public final class IntentFactory {
    public static final IntentFactory INSTANCE = new IntentFactory();

    private IntentFactory() {
    }

    /** A launch intent of this app carrying {@code extras}; null without a context. */
    public final Intent createActionIntent(Bundle extras, Context context) {
        if (context == null) {
            return null;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtras(extras);
        return intent;
    }

    /** Whether {@code text} matches the hidden pattern. */
    public final boolean matchesPattern(String text) {
        return PatternUtils.INSTANCE.matchesPattern(text);
    }

    public final double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The intent an intent uri stands for; null when it does not parse. */
    public final Intent parseUriIntent(String uri) {
        try {
            return Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** A web search for {@code query}. */
    public final Intent createSearchIntent(String query) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra("query", query);
        return intent;
    }
}
