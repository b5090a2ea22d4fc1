package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import java.util.Locale

/**
 * Unit conversions.
 */
object ConvertUtils {

    /**
     * A byte count in the largest unit that keeps the value at 1 or more, with three decimals,
     * e.g. 1536 gives "1.500KB". A negative count gives "shouldn't be less than zero!".
     */
    @JvmStatic
    fun byte2FitMemorySize(byteSize: Long): String {
        return when {
            byteSize < 0 -> "shouldn't be less than zero!"
            byteSize < 1024 -> String.format(Locale.US, "%.3fB", byteSize.toDouble())
            byteSize < 1048576 -> String.format(Locale.US, "%.3fKB", byteSize.toDouble() / 1024)
            byteSize < 1073741824 -> String.format(Locale.US, "%.3fMB", byteSize.toDouble() / 1048576)
            else -> String.format(Locale.US, "%.3fGB", byteSize.toDouble() / 1073741824)
        }
    }
}
