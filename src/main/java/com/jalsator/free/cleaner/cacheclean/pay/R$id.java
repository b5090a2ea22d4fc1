/*
 * Holds two fixed integer resource IDs for views.
 */
package com.jalsator.free.cleaner.cacheclean.pay;

public final class R$id {
    private R$id() {
    }

    public static final int payBtn = 2131231155;

    public static final int priceTv = 2131231168;
}
