/*
 * Holds two fixed integer resource IDs for mipmap images.
 */
package com.jalsator.free.cleaner.cacheclean.pay;

public final class R$mipmap {
    private R$mipmap() {
    }

    public static final int five_bg = 2131492900;

    public static final int pop_toad = 2131492973;
}
