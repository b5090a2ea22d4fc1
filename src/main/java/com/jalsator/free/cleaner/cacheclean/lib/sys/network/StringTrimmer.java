package com.jalsator.free.cleaner.cacheclean.lib.sys.network;

import com.jalsator.free.cleaner.cacheclean.lib.network.NetworkUtils;

/** A text with its ends trimmed. */
public class StringTrimmer {
    public String trimSpaces(String text) {
        return new NetworkUtils().trimSpaces(text);
    }
}
