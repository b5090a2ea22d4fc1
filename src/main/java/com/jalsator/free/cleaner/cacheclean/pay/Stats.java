package com.jalsator.free.cleaner.cacheclean.pay;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Stats {
    public static final Stats INSTANCE = new Stats();

    private Stats() {
    }

    /**
     * Get an Intent for a market search by 'key'
     * @param key
     */
    public final Intent createMarketSearchIntent(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The key is encoded before it goes into the URI, so a '&' or '#' in it stays in the query value.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(("market://search?q=" + Uri.encode(key))));
    }

    /**
     * 从头起Str的length长度截取字符串
     * @param text 要截取的字符串
     * @param length 截取的长度
     */
    public final String truncate(String text, int length) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // Returns text whole when it is empty, when length is negative, or when text is not longer
        // than length. For example, "abcdef" with 3 gives "abc".
        return (TextUtils.isEmpty(text) || length < 0 || text.length() <= length) ? text : text.substring(0, length);
    }

    /** Nothing reads the key; kept for its callers. */
    public final void record(String key) {
    }

    /** truncate under the name RoundRectAttrs calls. */
    public final String process(String text, int length) {
        return truncate(text, length);
    }
}
