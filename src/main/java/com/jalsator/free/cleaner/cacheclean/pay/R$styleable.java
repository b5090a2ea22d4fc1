package com.jalsator.free.cleaner.cacheclean.pay;

public final class R$styleable {
    private R$styleable() {
    }

    /**
     * Attributes that can be used with a LRoundRectViewGroup.
     *
     * @see #LRoundRectViewGroup_round_bgcolor
     * @see #LRoundRectViewGroup_round_radius
     */
    public static final int[] LRoundRectViewGroup = {
            2130903572, 2130903573
    };

    /**
     * Indexes into LRoundRectViewGroup: 0 is round_bgcolor and 1 is round_radius. Reorder the
     * array and these constants together.
     */
    public static final int LRoundRectViewGroup_round_bgcolor = 0;

    public static final int LRoundRectViewGroup_round_radius = 1;
}
