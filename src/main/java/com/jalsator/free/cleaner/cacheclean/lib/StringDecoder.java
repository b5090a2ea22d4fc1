/*
 * Decrypts a stored string with StringFog's XOR implementation, using one shared decoder and a
 * fixed key.
 */
package com.jalsator.free.cleaner.cacheclean.lib;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringDecoder {

    private static final StringFogImpl decoder = new StringFogImpl();


    public static String decode(String str) {
        return decoder.decrypt(str, "STRING_FOG_KEY");
    }
}
