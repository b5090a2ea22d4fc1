package com.jalsator.free.cleaner.cacheclean.lib.validation;

import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.PatternUtils;

/** Checks: the name of a key code, the hidden pattern, whether a context has its resources. */
public class Validator {
    /** The letter of a key code (29-54 = A-Z), or "". */
    public String lookup(int keyCode) {
        if (keyCode >= 29 && keyCode <= 54) {
            return String.valueOf((char) ('A' + keyCode - 29));
        }
        return "";
    }

    public boolean matchesPattern(String text) {
        return PatternUtils.INSTANCE.matchesPattern(text);
    }

    public boolean inspect(Context context) {
        return context != null && context.getResources() != null;
    }
}
