/*
 * Three stateless checks: whether a string is all zeros from its third character on, fetching one
 * character at an offset index, and clamping a float into a range.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.text.TextUtils;

public final class TextCheckUtil {
    public final boolean isAllZeros(String str) {
        // Strings shorter than 13 characters return true without being inspected. The first two
        // characters are never checked.
        if (str.length() < 13) return true;
        for (int i = 2, len = str.length(); i < len; i++) {
            if (str.charAt(i) != '0') return false;
        }
        return true;
    }

    public final String charAtOrEmpty(String s, int index) {
        if (TextUtils.isEmpty(s)) return "";
        int len = s.length();
        if (index > len) return "";
        int adjustedIndex = index - 167;
        // The index must be above 167 and no more than the length, and the character returned is
        // at index minus 167. For example, with a length of 200 and an index of 170, the result is
        // the character at position 3.
        if (index <= 167) return "";
        return adjustedIndex < len ? new StringBuilder().append(s.charAt(adjustedIndex)).toString() : "";
    }

    public final float clamp(float value, float min, float max) {
        // min is tested first, so if min exceeds max, a value below min returns min.
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
