package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import com.jalsator.free.cleaner.cacheclean.lib.util.DateHelper;

/** Small text helpers: the digits of a text, a weekday suffix, a trailing line break. */
public final class StringUtils {
    public static final StringUtils INSTANCE = new StringUtils();

    private StringUtils() {
    }

    /** The first run of digits in {@code text}, or "". */
    public final String extractNumber(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isDigit(ch)) {
                sb.append(ch);
            } else if (sb.length() > 0) {
                break;
            }
        }
        return sb.toString();
    }

    /** {@code text} followed by the weekday of {@code timeMillis}. */
    public final String appendWeekday(long timeMillis, String text) {
        return new DateHelper().appendWeekday(timeMillis, text);
    }

    /** {@code text} without its trailing line breaks. */
    public final String trimTrailingNewline(String text) {
        int end = text.length();
        while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r')) {
            end--;
        }
        return text.substring(0, end);
    }
}
