package com.github.megatronking.stringfog.xor;

/**
 * Stands in for StringFog 2.x's xor implementation (com.github.megatronking.stringfog), whose served version has
 * another API. It decodes nothing: {@link #decrypt} gives back its input as it is.
 */
public final class StringFogImpl {

    public String decrypt(String data, String key) {
        return data;
    }
}
