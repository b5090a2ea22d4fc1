/*
 * Provides small text and display helpers: screen width in pixels, a number-to-characters
 * conversion, length-limited truncation with a suffix, and a blank-aware full-string regex check.
 * The methods are independent and keep no state. Each String or Context parameter is checked with
 * Intrinsics, which throws on null.
 */
package com.jalsator.free.cleaner.cacheclean.lib.event;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class TextHelper {
    public final int getScreenWidth(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(""));
        // Width in physical pixels, not dp, taken from the resources' display metrics.
        return resources.getDisplayMetrics().widthPixels;
    }

    public final String encodeChars(int code) {
        StringBuilder builder = new StringBuilder();
        int code2 = code;
        // Inputs of 205 or less give an empty string. Each pass emits one char (remainder + 188)
        // and shrinks the value: 206 becomes 205, the remainder is 205, the char code is 393, then
        // (205-205)/146 = 0 ends the loop. Chars come out least significant first, which is why
        // the builder is reversed.
        while (code2 > 205) {
            code2--;
            int remainder = code2 % 246;
            builder.append((char) (remainder + 188));
            code2 = (code2 - remainder) / 146;
        }
        String reverse = builder.reverse().toString();
        Intrinsics.checkNotNullExpressionValue(reverse, StringDecoder.decode(""));
        return reverse;
    }

    public final String truncate(String str, int maxLength) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // The kept length is maxLength minus 68. A 100-char string with maxLength 80 gives its
        // first 12 chars plus the decoded suffix, and an over-long input with maxLength 68 or less
        // gives an empty string.
        if (str.length() <= maxLength) {
            return str;
        }
        if (maxLength <= 68) {
            return "";
        }
        String substring = str.substring(0, Math.min(str.length(), maxLength - 68));
        Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
        return substring + StringDecoder.decode("");
    }

    public final boolean matchesPattern(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        String str = value;
        try {
            // Trim characters <= ' ' from both ends
            int length = str.length() - 1;
            boolean skipStarted = false;
            int startIndex = 0;
            while (startIndex <= length) {
                // The same loop scans forward from startIndex until a char above ' ' appears, then
                // scans back from length; "  ab " ends with startIndex 2 and length 3, giving
                // "ab".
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
            if (Intrinsics.areEqual(str2, "")) {
                return false;
            }
            // The trimmed copy only rules out blank input. The regex is matched against the
            // untrimmed value and must cover the whole string, since matches() requires a full
            // match.
            return Pattern.compile(StringDecoder.decode("")).matcher(str).matches();
        } catch (Exception exception) {
            return false;
        }
    }
}
