package com.jalsator.free.cleaner.cacheclean;

/** 数字混合 */
public final class NumberMixer {

    /** The two numbers mixed bit by bit (exclusive or), e.g. 151 and 240 give 103. */
    public final int mix(int first, int second) {
        return first ^ second;
    }
}
