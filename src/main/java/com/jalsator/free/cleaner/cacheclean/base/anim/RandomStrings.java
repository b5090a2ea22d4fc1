package com.jalsator.free.cleaner.cacheclean.base.anim;

import android.app.Application;

import java.util.Random;

/**
 * Random lower-case strings, for labels and keys that only need to differ.
 */
public final class RandomStrings {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    private final Random random = new Random();

    /** The prefix followed by length random letters. */
    public final String generate(String prefix, int length) {
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < length; i++) {
            sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    /** A random string of 8 letters after the application's package name. */
    public final String generate(Application app) {
        return generate(app.getPackageName() + ".", 8);
    }

    /** The prefix followed by as many random letters as it has characters (at least one). */
    public final String randomString(String prefix) {
        return generate(prefix, Math.max(1, prefix.length()));
    }

    public final String randomString(String prefix, int length) {
        return generate(prefix, length);
    }
}
