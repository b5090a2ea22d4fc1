/*
 * Formats an epoch-millisecond timestamp as a year-month-day string, running a context initializer
 * with the application object on every call first.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper;

import com.jalsator.free.cleaner.cacheclean.base.base.CommonSdk;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ContextInitializer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    public static String formatDate(long timeStamp) {
        new ContextInitializer().init(CommonSdk.Companion.getApp());
        // Date is shown in the device's default time zone, so 0 gives 1970-01-01 in UTC but
        // 1969-12-31 in zones west of it.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(timeStamp));
    }
}
