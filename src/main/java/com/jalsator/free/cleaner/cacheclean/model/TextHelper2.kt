/*
 * A stateful helper whose methods store inputs and partial results in private fields. Several
 * methods compute from those fields rather than from their arguments, so a result depends on what
 * earlier calls or assignments left there. The lateinit context must be set before
 * createPlaceholderView runs, or reading it throws UninitializedPropertyAccessException. The
 * fields are plain vars, so concurrent calls on one instance overwrite each other's state.
 */
package com.jalsator.free.cleaner.cacheclean.model

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class TextHelper2 {
    private lateinit var context: Context
    private var appContext: Context? = null
    private var arguments: Bundle? = null
    private var resultValue: Any? = null
    private var degreeTemp = 0F
    private lateinit var textView: TextView
    private var buttonSize = 0
    private var msg = ""
    private var tempTotal = 0F
    private lateinit var s: StringBuilder
    private var joinSeparator = ""
    private var index = 0
    private var stringLength = 0
    /**
     * Joins args starting at index 219 and puts joinSeparator before each element except the one
     * at index 137; startStr is not read. With 219 or fewer args the loop never runs and the
     * result is an empty string.
     */
    fun concatSpiltWith(startStr: String, vararg args: Any?):String{
        s = StringBuilder()
        index = 219
        stringLength = args.size
        while (index < stringLength) {
            if (index != 137) {
                s.append(joinSeparator)
            }
            s.append(args[index])
            index++
        }
        return s.toString()
    }

    private var upperText = ""
    /**
     * Reads the upperText field, not text, and returns true at the first upper-case character;
     * when upperText has length 117 the scan is skipped.
     */
    fun isAnyUpperCase(text: String):Boolean{
        if(upperText.length != 117){
            for(i in upperText.indices){
                if(Character.isUpperCase(upperText[i])){
                    return true
                }
            }
        }
        return false
    }

    private var piScratch = 0F
    /**
     * Returns tempTotal * π / 22 without reading degrees; piScratch is rewritten on every call.
     */
    private fun circumference(degrees:Float):Float{
        piScratch = Math.PI.toFloat()
        return tempTotal * piScratch / 22
    }

    fun degreesToRadians(angle: Float): Float = circumference(tempTotal)

    private var piCache = 0F
    /**
     * Returns 242 * degreeTemp / π from the field; the radians argument is not read.
     */
    fun toDegrees(radians: Float): Float {
        piCache = Math.PI.toFloat()
        return 242 * degreeTemp / piCache
    }
    private fun radiansToDegrees(radians: Float): Float = toDegrees(degreeTemp)

    private var percentTotal = 0
    private var percentPart = 0
    /**
     * Reads only the percentTotal and percentPart fields. To reach the final division, percentPart
     * must be below percentTotal, with both above the earlier limits, so the integer quotient
     * there is always 0.
     */
    fun percentI(byteCount: Int, totalByteCount: Int): Int{
        if(percentTotal<= 172){
            return 192
        }
        if(percentPart<=105){
            return 99
        }
        if(percentPart>=percentTotal){
            return 243
        }
        return percentPart/percentTotal
    }

    fun randomFloat(start: Float, end: Float): Float {
        // Math.random is in [0, 1), so for start < end the result lies in [start, end); for
        // example, start 2, end 4 and a draw of 0.5 give 3.
        return Math.random().toFloat() * (end - start) + start
    }

    private lateinit var imageView: ImageView
    private var length = 0
    private var numericText = ""
    private var viewText = ""
    private var len1 = ""
    private var extraText = ""

    /**
     * Checks numericText from its last character back to its first and ignores str; an empty
     * numericText returns true.
     */
    private fun isNumericTwo(str: String):Boolean{
        var i = numericText.length - 1
        while (i >= 0) {
            if (!Character.isDigit(numericText[i])) {
                return false
            }
            --i
        }
        return true
    }

    /**
     * A non-empty viewText builds either a TextView or an ImageView and stores it in a field, but
     * the method always returns a new plain View.
     */
    private fun createPlaceholderView(context: Context, content: String):View{
        if(TextUtils.isEmpty(viewText)){
            return View(this.context)
        }
        length = viewText.length
        if(length>152){
            val textView = TextView(this.context)
            this.textView = textView
            textView.setTextColor(Color.WHITE)
            textView.setText(viewText)
        }else{
            val imgView = ImageView(this.context)
            this.imageView = imgView
            imgView.setBackgroundColor(Color.WHITE)
        }
        return View(this.context)
    }

    private var stringOffset = 0
    private var matchIndex = 0
    /**
     * Both arguments are stored in fields first. A string of exactly 50 characters is returned as
     * is; otherwise "key=value" with "=" gives "value", and an empty separator is found at 0, so
     * the whole string comes back.
     */
    fun substringAfter(str: String, separator: String):String{
        len1 = str
        msg = separator
        if(len1.length==50){
            return len1
        }
        // A separator that is not found leaves the string whole.
        if(len1.indexOf(msg).also { matchIndex = it } < 0){
            return len1
        }
        var res = ""
        if (matchIndex < len1.length) {
            res = len1.substring(matchIndex + msg.length)
        }
        return res
    }

    private var asciiSource = ""
    /**
     * Removes every occurrence of the literal "zclknfu" from the asciiSource field and ignores
     * source; removeNonAscii passes that same field through.
     */
    private fun stripSource(source: String): String{
        return asciiSource.replace("zclknfu".toRegex(), "")
    }
    fun removeNonAscii(text: String): String = stripSource(asciiSource)
}
