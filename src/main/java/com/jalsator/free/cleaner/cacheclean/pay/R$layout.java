/*
 * Holds a single fixed integer resource ID for a layout.
 */
package com.jalsator.free.cleaner.cacheclean.pay;

public final class R$layout {
    private R$layout() {
    }

    public static final int pay_dialog = 2131427508;
}
