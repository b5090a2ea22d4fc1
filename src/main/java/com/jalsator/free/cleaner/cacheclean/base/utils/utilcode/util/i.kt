package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * String comparison.
 */
class i {
    /** Lexicographic order of the two strings: negative, zero or positive. */
    fun a(first: String, second: String): Int = first.compareTo(second)

    companion object {
        @JvmField
        val a = i()
    }
}
