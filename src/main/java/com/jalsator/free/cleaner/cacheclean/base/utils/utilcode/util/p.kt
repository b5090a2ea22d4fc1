package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Text casing and joining.
 */
class p {
    /** The text with its first letter in upper case. */
    fun c(text: String): String = text.replaceFirstChar { it.uppercaseChar() }

    /** The three parts joined with single spaces. */
    fun d(first: String, second: String, third: String): String = "$first $second $third"
}
