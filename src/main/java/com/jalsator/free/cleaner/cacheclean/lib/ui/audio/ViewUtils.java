package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.content.Context;
import android.os.Build;

import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.PatternUtils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** View-side checks: emulator detection and regex matching. */
public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {
    }

    /** Whether the app runs on an emulator, judged by the build fingerprint and model. */
    public final boolean isEmulator(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for");
    }

    /** Whether {@code text} matches the hidden pattern. */
    public final boolean matchesPattern(String text) {
        return PatternUtils.INSTANCE.matchesPattern(text);
    }

    /** {@code text} with every match of {@code regex} replaced; {@code text} when the regex is invalid. */
    public final String replaceAllMatches(String text, String regex, String replacement) {
        try {
            return Pattern.compile(regex).matcher(text).replaceAll(replacement);
        } catch (PatternSyntaxException e) {
            return text;
        }
    }
}
