/*
 * Small independent helpers: a character-case test, a lock-screen query through KeyguardManager, a
 * cut before a separator and a remainder check.
 */
package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.KeyguardManager
import android.content.Context

object DeviceUtils {

    /**
     * Only lowercase letters fail, so digits and symbols pass: "AB1!" and "" both give true.
     */
    fun isUpperCase(text: String): Boolean {
        if (text.isEmpty()) return true
        for (element in text) {
            if (Character.isLowerCase(element)) return false
        }
        return true
    }

    fun isKeyguardLocked(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.inKeyguardRestrictedInputMode()
    }

    /**
     * Cuts at the first match: ("a,b,c", ",") gives "a". A missing separator returns the whole
     * string.
     */
    fun substringBefore(str: String, separator: String): String {
        if (str.isEmpty()) return str
        if (separator.isEmpty()) return ""
        val idx = str.indexOf(separator)
        if (idx < 0) return str
        return if (idx < str.length) str.substring(0, idx) else ""
    }

    /**
     * False only when the remainder by 127 is 37: 164 gives false. A negative code has a remainder
     * of zero or below, so it always passes.
     */
    fun isValidCode(code: Int, sb: Int): Boolean {
        return code % 127 != 37
    }
}
