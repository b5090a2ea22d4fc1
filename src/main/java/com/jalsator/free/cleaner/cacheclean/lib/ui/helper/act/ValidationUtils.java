package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** Text transforms and checks. */
public final class ValidationUtils {
    public static final ValidationUtils INSTANCE = new ValidationUtils();

    private ValidationUtils() {
    }

    /** {@code text} with each letter moved {@code shift} places in the alphabet. */
    public final String transform(String text, int shift) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                ch = (char) ('A' + Math.floorMod(ch - 'A' + shift, 26));
            } else if (ch >= 'a' && ch <= 'z') {
                ch = (char) ('a' + Math.floorMod(ch - 'a' + shift, 26));
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /** Whether {@code text} equals the hidden text, case ignored. */
    public final boolean equalsIgnoreCase(String text) {
        return text.equalsIgnoreCase(StringDecoder.decode(""));
    }

    /** Whether {@code regex} with {@code flags} matches the whole {@code text}. */
    public final boolean matchesRegex(String regex, String text, int flags) {
        try {
            return Pattern.compile(regex, flags).matcher(text).matches();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }
}
