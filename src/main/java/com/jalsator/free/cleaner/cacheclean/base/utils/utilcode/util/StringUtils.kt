/*
 * Holds independent string helpers and a GPS check. They highlight a keyword with an HTML font
 * tag, lowercase a first letter, replace by regex and escape special characters with '/'.
 */
package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.content.Context
import android.location.LocationManager
import java.util.Locale
import java.util.regex.Pattern

class StringUtils {
    /**
     * Checks only the GPS provider, so network-based location being on does not count.
     */
    fun isGpsEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Returns "" when the source is blank and the source unchanged when the keyword is blank.
     * Otherwise it wraps every case-sensitive occurrence, so ("a cat", "cat") gives a <font
     * color="red">cat</font>. Escaping the replacement keeps '$' or '\' in the keyword literal.
     * Trimming only decides emptiness, and the returned text keeps its original whitespace.
     */
    fun highlightKeyword(sourceString: String, keyword: String): String {
        var sysbk = sourceString
        sysbk = sysbk.trim { it <= ' ' }
        var result = ""
        if ("" != sysbk) {
            val trimmedKeyword = keyword.trim { it <= ' ' }
            result = if ("" != trimmedKeyword) {
                // The untrimmed keyword is matched literally, so metacharacters in it have no
                // special meaning.
                sourceString.replace(
                    Regex.escape(keyword).toRegex(),
                    Regex.escapeReplacement("<font color=\"red\">$keyword</font>")
                )
            } else {
                sourceString
            }
        }
        return result
    }

    fun decapitalize(_str: String): String {
        if (_str.isEmpty()) {
            return _str
        }
        // Lowercases only the first char in the default locale: "Hello" becomes "hello" and the
        // rest is untouched.
        return _str.substring(0, 1).lowercase(Locale.getDefault()) + _str.substring(1)
    }

    fun replaceRegex(text: String, regex: String, replacement: String): String {
        var result = ""
        try {
            // DOTALL lets '.' match line breaks. The replacement uses Matcher syntax, so "$1"
            // inserts group 1, and a bad group reference also ends in the empty result.
            val pattern = Pattern.compile(regex, Pattern.DOTALL)
            val matcher = pattern.matcher(text)
            result = matcher.replaceAll(replacement)
        } catch (e: Exception) {
            // an invalid pattern yields an empty result
        }
        return result
    }

    fun escapeSpecialChars(str: String): String {
        // Slashes are doubled first, so the slashes added by later steps are not doubled again:
        // "5%_a/" becomes "5/%/_a//". Single quotes are doubled instead of prefixed.
        return str.replace("/", "//")
            .replace("'", "''")
            .replace("[", "/[")
            .replace("]", "/]")
            .replace("%", "/%")
            .replace("&", "/&")
            .replace("_", "/_")
            .replace("(", "/(")
            .replace(")", "/)")
    }
}
