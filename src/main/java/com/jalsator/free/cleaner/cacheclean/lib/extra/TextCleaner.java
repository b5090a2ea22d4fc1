/*
 * Passes the text to StringHelper's shared instance and returns what its removeSpaces gives back.
 */
package com.jalsator.free.cleaner.cacheclean.lib.extra;

import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.StringHelper;

/** A text without its spaces. */
public class TextCleaner {
    public String removeSpaces(String text) {
        return StringHelper.INSTANCE.removeSpaces(text);
    }
}
