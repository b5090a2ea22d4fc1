package com.jalsator.free.cleaner.cacheclean;

import com.jalsator.free.cleaner.cacheclean.pay.Stats;

import java.util.Locale;

/** 文本辅助类 */
public final class TextHelper {
    public static final TextHelper INSTANCE = new TextHelper();

    /** The text in lower case with its first letter in upper case, e.g. "hELLO" gives "Hello". */
    public final String convert(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        String lower = text.toLowerCase(Locale.US);
        return lower.substring(0, 1).toUpperCase(Locale.US) + lower.substring(1);
    }

    /** The three parts joined with "_". */
    public final String combine(String first, String second, String third) {
        return first + "_" + second + "_" + third;
    }

    /** The text cut to at most maxLength characters. */
    public final String format(String text, int maxLength) {
        return text == null ? null : Stats.INSTANCE.truncate(text, maxLength);
    }
}
