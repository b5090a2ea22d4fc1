package com.jalsator.free.cleaner.cacheclean.model

/**
 * File-name checks.
 */
object FileNameHelper {

    /** True when any character of the text is an upper-case letter. */
    fun isAnyUpperCase(text: String): Boolean = text.any { Character.isUpperCase(it) }

    /** The last part of a path, after its final '/'. */
    fun getFileName(path: String): String = path.substringAfterLast('/')
}
