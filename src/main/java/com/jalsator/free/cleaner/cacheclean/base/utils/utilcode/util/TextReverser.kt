/*
 * Returns a string's characters in reverse order, so "abc" gives "cba".
 */
package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Text reversal.
 */
class TextReverser {
    fun reverse(text: String): String = text.reversed()
}
