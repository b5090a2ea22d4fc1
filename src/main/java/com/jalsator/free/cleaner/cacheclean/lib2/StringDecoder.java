package com.jalsator.free.cleaner.cacheclean.lib2;

/**
 * Decodes the strings that lib2 keeps hidden: hands on to the lib layer's decoder (the same
 * scheme and key).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String str) {
        return com.jalsator.free.cleaner.cacheclean.lib.StringDecoder.decode(str);
    }
}
