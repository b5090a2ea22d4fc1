/*
 * Holds two attribute resource IDs, the same numbers listed in R$styleable.LRoundRectViewGroup.
 */
package com.jalsator.free.cleaner.cacheclean.pay;

public final class R$attr {
    private R$attr() {
    }

    public static final int round_bgcolor = 2130903572;

    public static final int round_radius = 2130903573;
}
