package com.jalsator.free.cleaner.cacheclean.lib.sys.network;

/** A text with its runs of spaces made single and its ends trimmed. */
public class StringTrimmer {
    public String trimSpaces(String text) {
        return text.trim().replaceAll(" {2,}", " ");
    }
}
