/*
 * Singleton of small conversions: Base64 text decoding, seconds to a clock string, colour to hex,
 * an alphanumeric check and a default-preferences key lookup. The methods hold no state and do not
 * call each other.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Charsets;

/**
 * 编码类
 */
public final class EncodingUtils {
    public static final EncodingUtils INSTANCE = new EncodingUtils();

    private EncodingUtils() {
    }

    /**
     * base64 解密字符串
     */
    public final String base64Decode(String strIndex) {
        Intrinsics.checkParameterIsNotNull(strIndex, "strIndex");
        try {
            byte[] bytes = strIndex.getBytes(Charsets.UTF_8);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            // Flag 0 is Base64.DEFAULT. Invalid Base64 makes decode throw, and the original string
            // is returned instead.
            return new String(Base64.decode(bytes, 0), Charsets.UTF_8);
        } catch (Exception unused) {
            return strIndex;
        }
    }

    public final String convertTime(int totalSeconds) {
        // Despite the names, hours holds total minutes and hourOfDay holds total hours. 3725
        // seconds gives 62 minutes, so "01:02"; 90000 seconds gives 25 hours, wrapped by % 24 to
        // "01:00"; leftover seconds are dropped.
        int hours = totalSeconds / 60;
        int hourOfDay = hours / 60;
        int minutes = hours % 60;
        int dayOfMonth = hourOfDay % 24;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(dayOfMonth), Integer.valueOf(minutes)}, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public final String getColorStringTwo(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        StringBuilder sb = new StringBuilder("#");
        char[] charArray = "0123456789ABCDEF".toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(charArray, "(this as java.lang.String).toCharArray()");
        // Alpha digits are written only when alpha is below 96, so opaque red 0xFFFF0000 gives
        // "#FF0000" while 0x40FF0000 gives "#40FF0000".
        if (alpha < 96) {
            sb.append(charArray[alpha / 16]);
            sb.append(charArray[alpha % 16]);
        }
        StringBuilder append = sb.append(charArray[red / 16]);
        append.append(charArray[red % 16]);
        append.append(charArray[green / 16]);
        append.append(charArray[green % 16]);
        append.append(charArray[blue / 16]);
        append.append(charArray[blue % 16]);
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
        return result;
    }

    public final boolean isAlphanumeric(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        int length = str.length();
        // Character.isLetterOrDigit accepts any Unicode letter or digit. An empty string passes
        // because the loop never runs.
        for (int i = 0; i < length; i++) {
            if (!Character.isLetterOrDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否有PrefKey
     * @param key
     */
    public final boolean sharedPreferencesContains(Context context, String key) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Looks only in the default preferences file, and is true for a key of any value type.
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }
}
