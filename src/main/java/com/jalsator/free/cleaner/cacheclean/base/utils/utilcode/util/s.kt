package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Text reversal.
 */
class s {
    fun a(text: String): String = text.reversed()
}
