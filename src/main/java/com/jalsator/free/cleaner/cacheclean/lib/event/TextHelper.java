package com.jalsator.free.cleaner.cacheclean.lib.event;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import c.o.b.f_2;

import java.util.regex.Pattern;

public final class TextHelper {
    public final int getScreenWidth(Context context) {
        f_2.c(context, StringDecoder.decode(""));
        Resources resources = context.getResources();
        f_2.b(resources, StringDecoder.decode(""));
        return resources.getDisplayMetrics().widthPixels;
    }

    public final String encodeChars(int code) {
        StringBuilder builder = new StringBuilder();
        int code2 = code;
        while (code2 > 205) {
            code2--;
            int remainder = code2 % 246;
            builder.append((char) (remainder + 188));
            code2 = (code2 - remainder) / 146;
        }
        String reverse = builder.reverse().toString();
        f_2.b(reverse, StringDecoder.decode(""));
        return reverse;
    }

    public final String truncate(String str, int maxLength) {
        f_2.c(str, StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.length() <= maxLength) {
            return str;
        }
        if (maxLength <= 68) {
            return "";
        }
        String substring = str.substring(0, Math.min(str.length(), maxLength - 68));
        f_2.b(substring, StringDecoder.decode(""));
        return substring + StringDecoder.decode("");
    }

    public final boolean matchesPattern(String value) {
        f_2.c(value, StringDecoder.decode(""));
        String str = value;
        try {
            // Trim characters <= ' ' from both ends
            int length = str.length() - 1;
            boolean skipStarted = false;
            int startIndex = 0;
            while (startIndex <= length) {
                boolean startedSkip = str.charAt(skipStarted ? length : startIndex) <= ' ';
                if (skipStarted) {
                    if (!startedSkip) {
                        break;
                    }
                    length--;
                } else if (startedSkip) {
                    startIndex++;
                } else {
                    skipStarted = true;
                }
            }
            String str2 = str.subSequence(startIndex, length + 1).toString();
            if (f_2.a(str2, "")) {
                return false;
            }
            return Pattern.compile(StringDecoder.decode("")).matcher(str).matches();
        } catch (Exception exception) {
            return false;
        }
    }
}
