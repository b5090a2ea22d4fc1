/*
 * Parses a double after stripping leading and trailing characters at or below the space code
 * point. The caller's default is returned for null or empty text, for text that trims to nothing,
 * and for text that fails to parse. Trimming is one loop that scans forward and then backward,
 * switching stage at the first non-space character.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.text.TextUtils;

public final class SafeNumberParser {
    public final double parseDoubleOrDefault(String text, double defaultValue) {
        // TextUtils.isEmpty is true for both null and "", so null never reaches charAt.
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        int start = 0;
        int end = text.length() - 1;
        int stage = 0; // 0 = leading, 1 = trailing
        // For "  4.5 ", start stops at 2 and the stage flips; end then walks from 5 down to 4,
        // giving "4.5". An all-space string pushes start past end and leaves an empty substring.
        while (start <= end) {
            char ch = stage == 0 ? text.charAt(start) : text.charAt(end);
            boolean isSpace = ch <= ' ';
            if (stage == 0) {
                if (!isSpace) {
                    stage = 1;
                } else {
                    start++;
                }
            } else {
                if (!isSpace) break;
                end--;
            }
        }
        // subSequence's end bound is exclusive, hence end + 1.
        String trimmed = text.subSequence(start, end + 1).toString();
        try {
            // Double.parseDouble throws on "", so all-space input also falls through to the
            // default.
            return Double.parseDouble(trimmed);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }
}
