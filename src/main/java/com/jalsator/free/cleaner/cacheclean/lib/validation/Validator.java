package com.jalsator.free.cleaner.cacheclean.lib.validation;

import android.content.Context;

/** Checks: the name of a key code, an identifier pattern, whether a context has its resources. */
public class Validator {
    /** The letter of a key code (29-54 = A-Z), or "". */
    public String lookup(int keyCode) {
        if (keyCode >= 29 && keyCode <= 54) {
            return String.valueOf((char) ('A' + keyCode - 29));
        }
        return "";
    }

    public boolean matchesPattern(String text) {
        return text.matches("[A-Za-z_][A-Za-z0-9_]*");
    }

    public boolean inspect(Context context) {
        return context != null && context.getResources() != null;
    }
}
