package com.jalsator.free.cleaner.cacheclean.lib2;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * Decodes the strings that lib2 keeps hidden (StringFog, the same scheme and key as the lib
 * layer's decoder).
 */
public final class StringDecoder {

    private static final StringFogImpl decoder = new StringFogImpl();

    private StringDecoder() {
    }

    public static String decode(String str) {
        return decoder.decrypt(str, "STRING_FOG_KEY");
    }
}
