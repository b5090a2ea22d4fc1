package com.jalsator.free.cleaner.cacheclean.model

import android.util.Log

/**
 * Debug metrics: ratios, multiples and tagged messages, logged only when logging is switched on.
 */
object MetricsLogger {
    private const val enabled = false

    /** Logs value / base and returns it (0 for a zero base). */
    fun log(value: Float, base: Float): Float {
        val ratio = if (base == 0f) 0f else value / base
        if (enabled) Log.d("MetricsLogger", "ratio $ratio")
        return ratio
    }

    fun log(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun logMessage(tag: String, msg: String) = log(tag, msg)

    /** How many whole times divisor goes into value (0 for a zero divisor). */
    fun getMultiple(value: Int, divisor: Int): Int = if (divisor == 0) 0 else value / divisor

    /** "tag: msg", also logged. */
    fun processText(tag: String, msg: String): String {
        log(tag, msg)
        return "$tag: $msg"
    }
}
