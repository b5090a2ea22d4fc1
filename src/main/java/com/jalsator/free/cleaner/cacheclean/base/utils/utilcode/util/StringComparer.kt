package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * String comparison.
 */
object StringComparer {
    /** Lexicographic order of the two strings: negative, zero or positive. */
    @JvmStatic
    fun compare(first: String, second: String): Int = first.compareTo(second)
}
