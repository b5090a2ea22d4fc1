/*
 * Holds a single fixed integer resource ID for a drawable.
 */
package com.jalsator.free.cleaner.cacheclean.pay;

public final class R$drawable {
    private R$drawable() {
    }

    public static final int selector_btn_verity = 2131165363;
}
