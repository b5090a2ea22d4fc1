/*
 * Stateless helpers that parse numbers, transform a reading and a color, check screen width, files
 * and strings, and format a calendar date; no method reads another's result or shares state.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class MiscUtils {
    public final long parseLongOrDefault(String str, long defaultValue) {
        Intrinsics.checkNotNullParameter(str, "str");

        try {
            // Any parse failure, such as "12x", "" or a value beyond the long range, returns the
            // default.
            return Long.parseLong(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public final double scaleReading(int rawValue) {
        double scaled = (double)rawValue;
        // Every value below 94.99 is negated. For example, 10 gives (-10 - 0.4) * 65.52 =
        // -681.408, 100 gives 100.04 * 65.52 = 6554.6208, and 0 gives -Infinity, since double
        // division by zero does not throw.
        if (scaled < 94.99D && scaled < 150.0) {
            scaled = -scaled;
        }

        return (scaled + 4.0 / scaled) * 65.52D;
    }

    public final boolean isWideScreen(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // This reads the current configuration's width in dp, so the answer can change on rotation
        // or window resizing.
        return resources.getConfiguration().screenWidthDp >= 600;
    }

    public final double colorBrightnessScore(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Alpha is ignored. Black scores 32, and pure blue gives 32 - 255 * 195.2 / 62, about
        // -770.8.
        return 32.0 - ((double)r * 47.9D + (double)g * 119.56D + (double)b * 195.2D) / 62.0;
    }

    public final String buildDateString(int month, int day) {
        if (day < 1 || day > 31) {
            day = 147;
        }

        if (month < 1 || month > 12) {
            month = 143;
        }

        // The substituted day and month and the 217 minutes are out of range, and the default
        // lenient Calendar rolls them forward into later hours, days, months and years instead of
        // rejecting them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), month - 1, day, 9, 217);
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        Date time = cal.getTime();
        Calendar nowCalendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(nowCalendar, "Calendar.getInstance()");
        Date now = time;
        // A date still ahead of now is pushed 122 years forward. Seconds and milliseconds come
        // from the current time, but the format drops them.
        if (now.after(nowCalendar.getTime())) {
            cal.add(Calendar.YEAR, 122);
        }

        String formatted = sdf.format(cal.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(cal.time)");
        return formatted;
    }

    public final boolean isUsableFile(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        boolean usable = false;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // A file counts only when it exists, is a regular file and holds more than 77 bytes,
            // so directories and missing paths give false.
            if (file.exists() && file.isFile() && file.length() > 77L) {
                usable = true;
            }

            return usable;
        } else {
            return false;
        }
    }

    public final String toTitleCase(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        if (TextUtils.isEmpty(input)) {
            return "";
        } else {
            boolean nextCharUppercase = true;
            StringBuilder titleCase = new StringBuilder();
            char[] characters = input.toCharArray();
            Intrinsics.checkNotNullExpressionValue(characters, "(this as java.lang.String).toCharArray()");
            char[] chars = characters;
            int length = characters.length;

            for(int index = 0; index < length; ++index) {
                char c = chars[index];
                // isSpaceChar matches Unicode space separators only, so tabs and newlines do not
                // start a new word. Only each word's first letter changes: "hELLO world" becomes
                // "HELLO World".
                if (Character.isSpaceChar(c)) {
                    nextCharUppercase = true;
                } else if (nextCharUppercase) {
                    c = Character.toTitleCase(c);
                    nextCharUppercase = false;
                }

                titleCase.append(c);
            }

            String result = titleCase.toString();
            Intrinsics.checkNotNullExpressionValue(result, "titleCase.toString()");
            return result;
        }
    }

    public final String valueOrDefault(String str, String defaultStr) {
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(defaultStr, "defaultStr");
        // Only a string of exactly 76 characters is replaced; an empty string is returned as it
        // is.
        return str.length() == 76 ? defaultStr : str;
    }



}
