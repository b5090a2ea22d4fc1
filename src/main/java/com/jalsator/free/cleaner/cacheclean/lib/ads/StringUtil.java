/*
 * Stateless string helpers shared through one instance, with instance as an alias: number
 * formatting, blank checks, regex group extraction, pattern removal and repetition.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ads;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

public final class StringUtil {
    public static final StringUtil INSTANCE = new StringUtil();
    public static final StringUtil instance = INSTANCE;

    /**
     * Divides by 1024.0 before formatting, so 2048 is formatted as 2.0. Arrays.copyOf only builds
     * the one-element varargs array.
     */
    public final String formatSize(long size) {
        String format = String.format(StringDecoder.decode(""),
                Arrays.copyOf(new Object[]{Double.valueOf(((double) size) / 1024.0d)}, 1));
        return format;
    }

    /**
     * Returns true at the first non-whitespace character, so "" and " \t" give false.
     */
    public final boolean isNotBlank(String str) {
        int length = str.length();
        if (length == 0) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private StringUtil() {
    }

    /**
     * Uses only the first match. No match, an invalid pattern or a bad group index gives "".
     */
    public final String regexGroup(String str, String str2, int i) {
        try {
            Matcher matcher = Pattern.compile(str2).matcher(str);
            if (matcher.find()) {
                return matcher.group(i);
            }
            return "";
        } catch (Exception unused) {
            return "";
        }
    }

    public final String stripPattern(String str) {
        // Kotlin's Regex.replace removes every match, not just the first.
        return new Regex(StringDecoder.decode("")).replace(str, "");
    }

    /**
     * A zero or negative count gives "".
     */
    public final String repeat(String str, int i) {
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(str);
        }
        return sb.toString();
    }
}
