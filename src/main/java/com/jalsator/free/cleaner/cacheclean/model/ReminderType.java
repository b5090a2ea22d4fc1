/*
 * Reminder kinds, each bound to a fixed int from 1 to 5. Use getValue rather than the ordinal,
 * because the numbers are set in each constant and do not depend on declaration order.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import androidx.annotation.Keep;

@Keep
public enum ReminderType {
    Boost(1),
    Junk(2),
    CPU(3),
    Charge(4),
    Security(5);
    
    private final int value;

    private ReminderType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
