/*
 * Instance-based string helpers with no state: trimming line endings, a whole-string match against
 * a decoded pattern, and building an Intent from a URL.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ads;

import android.content.Intent;
import android.net.Uri;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class StringHelper {
    /**
     * Traces: "ab\r\n" gives "ab", "ab\n" gives "ab", and "abc" is returned unchanged. A lone "\r"
     * or "\n" gives "".
     */
    public final String trimLine(String line) {
        if (line.length() == 0) {
            return line;
        }
        if (line.length() == 1) {
            char c = line.charAt(0);
            return c == '\r' || c == '\n' ? "" : line;
        }
        int end = line.length() - 1;
        if (end < 0) {
            return "";
        }
        if (line.charAt(end) == '\n') {
            if (end - 1 < 0) {
                return "";
            }
            if (line.charAt(end - 1) == '\r') {
                end--;
            }
        } else {
            end++;
        }
        if (end >= 0) {
           return line.substring(0, end);
        } else {
            return "";
        }
    }

    /**
     * Matcher.matches() requires the whole value to match. An invalid pattern or a failure on the
     * value is caught and gives false.
     */
    public final boolean matchesPattern(String value) {
        String pattern = StringDecoder.decode("");
        try {
            Matcher matcher =
                    Pattern.compile(pattern).matcher(value);
            boolean match = false;
            if (matcher !=null) {
                if (matcher.matches()) {
                    match = true;
                }
            }
            return match;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Trims characters at or below ' ' only to test whether anything is left. The Intent itself
     * uses the untrimmed url with every space removed, appended to a decoded prefix. An empty or
     * all-whitespace url gets the fixed fallback Intent instead.
     */
    public final Intent toIntent(String url) {
        // Find the bounds of the text without leading and trailing whitespace
        int end = url.length() - 1;
        int start = 0;
        boolean fromEnd = false;
        // Scans forward to the first non-space, then switches to scanning backward from the end.
        // For all-space input, start passes end and the range is empty.
        while (start <= end) {
            boolean isSpace = url.charAt(!fromEnd ? start : end) <= ' ';
            if (!fromEnd) {
                if (isSpace) {
                    start++;
                } else {
                    fromEnd = true;
                }
            } else {
                if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
        }
        int endExclusive = end + 1;
        if (url.subSequence(start, endExclusive).toString().length() > 0) {

            return new Intent(StringDecoder.decode(""),
                    Uri.parse(StringDecoder.decode("") + StringsKt.replace(url, " ", "",
                            false)));
        }
        return new Intent(StringDecoder.decode(""),
                Uri.parse(StringDecoder.decode("")));
    }
}
