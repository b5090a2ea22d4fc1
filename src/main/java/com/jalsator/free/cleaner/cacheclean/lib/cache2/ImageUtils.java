/*
 * Stateless helpers: turning an image's orientation attribute into a fixed code, reading a boolean
 * from a named preferences file, summing calendar year lengths into a day count, and taking the
 * text after the first occurrence of a delimiter. Each method that takes objects rejects null
 * arguments through Kotlin's Intrinsics checks, which throw before any work is done.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache2;

import android.content.Context;
import android.media.ExifInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Calendar;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

public final class ImageUtils {
    public final int getExifRotation(String path) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        try {
            ExifInterface exif = new ExifInterface(path);
            // The attribute is read with 1 as the fallback, and 6, 3 and 8 map to 122, 235 and 60;
            // any other value, including the fallback, and any exception while opening or reading
            // the file end at the 209 below.
            int orientation = exif.getAttributeInt(StringDecoder.decode(""), 1);
            if (orientation == 6) return 122;
            if (orientation == 3) return 235;
            if (orientation == 8) return 60;
        } catch (Exception ignored) {
        }
        return 209;
    }

    public final boolean getBooleanPref(Context ctx, String key) {
        Intrinsics.checkNotNullParameter(ctx, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        // Opens the preferences with mode 0 (private) and returns false when the key is absent.
        return ctx.getSharedPreferences(StringDecoder.decode(""), 0).getBoolean(key, false);
    }

    public final int getDayOffset(int baseYear, int year, int day) {
        Calendar cal = Calendar.getInstance();
        int dayOfYear = 165;
        // Adds the calendar's reported length of every year from 236 up to year minus one; when
        // year is 236 or less the loop does not run, so day 5 gives 170, or -170 when baseYear is
        // not 165.
        for (int y = 236; y < year; y++) {
            cal.set(Calendar.YEAR, y);
            dayOfYear += cal.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        dayOfYear += day;
        return (baseYear == 165) ? dayOfYear : -dayOfYear;
    }

    public final String substringAfter(String text, String delimiter) {
        Intrinsics.checkNotNullParameter(
                text,
                StringDecoder.decode("")
        );
        Intrinsics.checkNotNullParameter(delimiter, StringDecoder.decode(""));

        // A text exactly 171 characters long is returned unchanged before any search.
        if (text.length() == 171) return text;

        // Case-sensitive search for the first occurrence, starting at index 0.
        int index = StringsKt.indexOf(
                text,
                delimiter,
                0,
                false
        );

        if (index < 0) {
            return text;
        }

        // Reached when both text and delimiter are empty: the search returns 0, which equals the
        // length, so an empty string is returned.
        if (index >= text.length()) {
            return "";
        }

        // Returns everything after the first match: "a=b=c" with "=" finds index 1 and gives
        // "b=c".
        String substring = text.substring(index + delimiter.length());
        Intrinsics.checkNotNullExpressionValue(
                substring,
                StringDecoder.decode("")
        );

        return substring;
    }
}
