package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Message text.
 */
class m {
    /** "tag: msg". */
    fun a(tag: String, msg: String): String = "$tag: $msg"

    companion object {
        @JvmField
        val a = m()
    }
}
