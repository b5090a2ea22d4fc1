package com.jalsator.free.cleaner.cacheclean.model

/**
 * Regex replacement.
 */
class StringReplacer {

    /** Every match of the regex replaced; an invalid regex gives "". */
    fun getReplaceAll(input: String, regex: String, replacement: String): String =
        try {
            input.replace(Regex(regex), replacement)
        } catch (e: Exception) {
            ""
        }
}
