package com.jalsator.free.cleaner.cacheclean.lib.extra;

/** A text without its whitespace. */
public class TextCleaner {
    public String removeSpaces(String text) {
        return text.replaceAll("\\s+", "");
    }
}
