package com.jalsator.free.cleaner.cacheclean.base.helper;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class ShortDateFormatter {
    public final String resolveShortDate(String aa, boolean keepOriginal) {
        if (keepOriginal) {
            return aa;
        }
        try {
            // Formats today's date in the default locale and does not read aa.
            return DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(new Date());
        } catch (Exception unused) {
            return "";
        }
    }
}
