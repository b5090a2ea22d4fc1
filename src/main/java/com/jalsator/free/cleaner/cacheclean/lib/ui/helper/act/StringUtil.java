package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.util.Log;

import java.io.UnsupportedEncodingException;

/** Re-encoding of text and a small record to the log. */
public final class StringUtil {
    public static final StringUtil INSTANCE = new StringUtil();

    private StringUtil() {
    }

    /** {@code text} as its UTF-8 bytes read in {@code charset}; {@code text} for an unknown charset. */
    public final String reencodeWithCharset(String text, String charset) {
        try {
            return new String(text.getBytes("UTF-8"), charset);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public final void record(String tag, String message, boolean error) {
        if (error) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
