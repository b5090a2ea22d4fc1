package com.jalsator.free.cleaner.cacheclean.misc

import java.util.Locale

/**
 * Arithmetic and text for small statistics.
 */
object StatsHelper {

    /** value scaled by percent, e.g. 16 and 80 give 12.8. */
    fun scaleValue(value: Int, percent: Float): Float = value * percent / 100f

    /** value times weight. */
    fun weightValue(value: Int, weight: Float): Float = value * weight

    /** The text in upper case. */
    fun transformText(text: String): String = text.uppercase(Locale.US)

    /** The number with thousands separators, e.g. 12345 gives "12,345". */
    fun formatValue(value: Long): String = String.format(Locale.US, "%,d", value)
}
