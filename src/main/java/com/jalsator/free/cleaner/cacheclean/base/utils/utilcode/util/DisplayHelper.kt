package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Colour-channel arithmetic for display tweaks.
 */
class DisplayHelper {

    /** The value clamped to a colour channel, 0..255. */
    fun apply(value: Int): Int = value.coerceIn(0, 255)

    /** The channel scaled by factor percent, clamped to 0..255. */
    fun adjust(value: Int, factor: Float): Int = apply((value * factor / 100f).toInt())
}
