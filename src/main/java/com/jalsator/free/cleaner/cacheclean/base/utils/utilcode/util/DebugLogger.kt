package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.util.Log

/**
 * Debug log lines; written only when logging is switched on, which it is not.
 */
class DebugLogger private constructor() {
    private val enabled = false

    /** The two numbers as one base-36 code, e.g. (133, 64) gives "3nk". */
    fun encode(high: Int, low: Int): String = Integer.toString(high * 64 + low, 36)

    fun log(tag: String, msg: String) {
        if (enabled) {
            Log.d(tag, msg)
        }
    }

    companion object {
        @JvmField
        val instance = DebugLogger()
    }
}
