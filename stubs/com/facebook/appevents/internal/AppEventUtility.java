package com.facebook.appevents.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its AppEventUtility.
 */
public final class AppEventUtility {

    private static final Pattern NUMBER = Pattern.compile("[-+]?\\d+([.,]\\d+)*");

    private AppEventUtility() {
    }

    /** The first number in the text ("US$1,234.5" gives 1234.5), or 0. */
    public static double normalizePrice(String value) {
        if (value == null) {
            return 0;
        }
        Matcher m = NUMBER.matcher(value);
        if (!m.find()) {
            return 0;
        }
        String number = m.group();
        int lastSep = Math.max(number.lastIndexOf('.'), number.lastIndexOf(','));
        if (lastSep >= 0) {
            number = number.substring(0, lastSep).replaceAll("[.,]", "") + "." + number.substring(lastSep + 1);
        }
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
