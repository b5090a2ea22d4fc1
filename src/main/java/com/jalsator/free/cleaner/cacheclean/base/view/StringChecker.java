package com.jalsator.free.cleaner.cacheclean.base.view;

/**
 * Length checks on strings.
 */
public final class StringChecker {

    /** True when the text is not null and at most maxLength characters long. */
    public final boolean check(String text, int maxLength) {
        return text != null && text.length() <= maxLength;
    }
}
