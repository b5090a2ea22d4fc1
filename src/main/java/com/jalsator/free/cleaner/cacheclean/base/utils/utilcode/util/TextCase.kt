package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Text casing and joining.
 */
class TextCase {
    /** The text with its first letter in upper case. */
    fun capitalize(text: String): String = text.replaceFirstChar { it.uppercaseChar() }

    /** The three parts joined with single spaces. */
    fun joinWithSpaces(first: String, second: String, third: String): String = "$first $second $third"
}
