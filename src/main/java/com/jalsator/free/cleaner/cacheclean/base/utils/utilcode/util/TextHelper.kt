package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Text assembly.
 */
class TextHelper {

    /** The text with every target replaced by the replacement. */
    fun format(text: String, target: String, replacement: String): String = text.replace(target, replacement)
}
