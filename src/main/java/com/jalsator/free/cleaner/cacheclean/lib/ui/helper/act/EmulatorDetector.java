/*
 * Holds two helpers on one shared instance: a fallback choice between two texts, and an emulator
 * check passed to ViewUtils.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.lib.ui.audio.ViewUtils;

/** Emulator check, and the first non-empty of two values. */
public final class EmulatorDetector {
    public static final EmulatorDetector INSTANCE = new EmulatorDetector();

    private EmulatorDetector() {
    }

    public final String selectValue(String value, String fallback) {
        // Null and empty both fall back, e.g. ("", "x") gives "x".
        return value == null || value.isEmpty() ? fallback : value;
    }

    public final boolean isEmulator(Context context) {
        return ViewUtils.INSTANCE.isEmulator(context);
    }
}
