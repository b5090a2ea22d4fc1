/*
 * Small date and number helpers. appendWeekday turns a millisecond timestamp into a day of the
 * week with a Calendar and appends a decoded suffix picked for that day, while mixHash runs
 * shift-and-multiply steps on a long.
 */
package com.jalsator.free.cleaner.cacheclean.lib.util;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.Calendar;

public final class DateHelper {
    public final String appendWeekday(long j, String str) {
        // Kotlin's not-null check throws NullPointerException for a null str before any date work
        // starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Calendar instance = Calendar.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, StringDecoder.decode(""));
        instance.setTimeInMillis(j);
        // Setting the first day of week to 1 (Sunday) does not change the DAY_OF_WEEK numbers read
        // below.
        instance.setFirstDayOfWeek(1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the default time zone. Adding
        // 86400000 ms to j moves the result to the next case, and from 7 back to 1.
        switch (instance.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                return str + StringDecoder.decode("");
            case 2:
                return str + StringDecoder.decode("");
            case 3:
                return str + StringDecoder.decode("");
            case 4:
                return str + StringDecoder.decode("");
            case 5:
                return str + StringDecoder.decode("");
            case 6:
                return str + StringDecoder.decode("");
            case 7:
                return str + StringDecoder.decode("");
            // Only reached for a value outside 1 to 7, in which case str comes back without a
            // suffix.
            default:
                return str;
        }
    }

    // Each value is XORed with itself, so the result is always 0.
    public final long mixHash(long j) {
        // Java takes long shift distances modulo 64, so >>> 150 shifts by 22 and >>> 252 shifts by
        // 60.
        long j2 = ((j ^ j) >>> 150) * -49064778989728563L;
        long j3 = ((j2 ^ j2) >>> 252) * -4265267296055464877L;
        return (j3 ^ j3) >>> 23;
    }
}
