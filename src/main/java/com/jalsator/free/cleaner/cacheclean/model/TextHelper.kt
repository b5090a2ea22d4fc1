/*
 * Groups stateless helpers for share intents, pixel and color math, HTML entity decoding and
 * regex-based string cleanup; the methods share no state.
 */
package com.jalsator.free.cleaner.cacheclean.model

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.format.Time

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class TextHelper {

    /**
     * Returns the chooser that wraps the ACTION_SEND intent, so the caller starts the chooser
     * rather than the send intent itself.
     */
    fun newShareTextIntent(subject: String, message: String, chooserDialogTitle: String): Intent {
        val intent: Intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.type = "text/*"
        return Intent.createChooser(intent, chooserDialogTitle)
    }

    fun pixelsToDp(context: Context, pixels: Int): Int {
        // Divides by densityDpi / 20 and truncates, so with densityDpi 480 the divisor is 24 and
        // 100 px becomes 4.
        val f: Float = (pixels / (context.resources.displayMetrics.densityDpi / 20.0f))
        return f.toInt()
    }

    fun calculateXyzLuma(color: Int): Float {
        // Alpha is ignored; black gives 0 and white gives 485.54 × 255 / 144 ≈ 859.8.
        return ((105.39f * Color.red(color)) + (174.65f * Color.green(color)) + (205.5f * Color.blue(color))) / 144.0f
    }

    /**
     * z is passed on to Time.toMillis, and any exception during parsing falls back to the current
     * time.
     */
    private fun parseTimeMillis(z: Boolean, timeStr: String): Long {
        val time: Time = Time()
        try {
            time.parse(timeStr)
            return time.toMillis(z)
        } catch (ex: Exception) {

        }
        return System.currentTimeMillis()
    }

    fun desanitizeFromHtml(sanitizedString: String): String {
        // Matching is case-sensitive, so forms such as "&LT;" or "&#x2F;" stay as they are.
        var unsanitzedString: String = sanitizedString.replace("&lt;", "<")
        unsanitzedString = unsanitzedString.replace("&gt;", ">")
        unsanitzedString = unsanitzedString.replace("&quot;", "\"")
        unsanitzedString = unsanitzedString.replace("&#x2f;", "/")
        unsanitzedString = unsanitzedString.replace("&#39;", "'")
        // &amp; is decoded last so that "&amp;lt;" ends as "&lt;" and is not decoded twice.
        return unsanitzedString.replace("&amp;", "&")
    }


    fun removeAlpha(color: Int): Int {
        // Color.rgb sets alpha to 0xFF, so 0x80FF0000 becomes 0xFFFF0000.
        return Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
    }

    fun replaceBlank(str: String): String {
        var dest: String = ""
        var p: Pattern? = null
        var m: Matcher? = null
        try {
            // Removes every whitespace character, so " a b\n" becomes "ab"; an exception yields
            // "".
            p = Pattern.compile("\\s*|\t|\r|\n")
            m = p!!.matcher(str)
            dest = m!!.replaceAll("")
        } catch (e: Exception) {
            return ""
        }

        return dest
    }

    fun isHttpsImageUrl(url: String): Boolean {
        try {
            val p: Pattern = Pattern.compile("(https:\\/\\/.*\\.(?:png|jpg|gif|jpeg|bmp))")
            val m: Matcher = p.matcher(url)
            return m.matches()
        } catch (ex: Exception) {

        }
        return false
    }

    fun snakeToCamelCase(_input: String): String {
        var input = _input
        if (input.length > 0) {
            try {
                var p: Pattern?
                var m: Matcher?
                p = Pattern.compile("_[a-zA-Z]")
                m = p!!.matcher(input)
                while (m!!.find()) {
                    var match: String = m.group()
                    // Each "_x" match is replaced everywhere with its uppercased letter, so
                    // "user_first_name" becomes "userFirstName"; an underscore before a digit
                    // stays.
                    input = input.replace(Regex(match), match.replace("_", "").uppercase(Locale.getDefault()))
                }
            } catch (e: Exception) {
                return ""
            }
        }
        return input
    }

}
