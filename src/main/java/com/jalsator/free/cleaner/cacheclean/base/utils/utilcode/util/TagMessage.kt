package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Message text.
 */
object TagMessage {
    /** "tag: msg". */
    @JvmStatic
    fun format(tag: String, msg: String): String = "$tag: $msg"
}
