/*
 * Formats a millisecond timestamp using the pattern from StringDecoder. A time of 0 is replaced by
 * the current time, so format(0) formats now. A new SimpleDateFormat is built on every call, using
 * the default locale.
 */
package com.jalsator.free.cleaner.cacheclean.lib.device;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    private static long localTime;
    private static SimpleDateFormat simpleDateFormat;
    private static Date date;

    public static String format(long time) {
        localTime = time;
        if (localTime == 0) {
            localTime = System.currentTimeMillis();
        }
        simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        date = new Date(localTime);
        return simpleDateFormat.format(date);
    }

}
