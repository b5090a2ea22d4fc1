/*
 * Formatting helpers kept in one shared object: dates are reformatted, phone numbers are checked
 * against a hyphenated pattern and underscore names are turned into camel case. Each call
 * overwrites the object's fields, so those fields hold only the latest call's values, whoever made
 * it.
 */
package com.jalsator.free.cleaner.cacheclean.pay.callback

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * 日期、电话号码和命名格式的工具方法
 */
object FormatUtils {
    private lateinit var dateText: String
    private lateinit var formattedDate: String
    private lateinit var inputFormat: SimpleDateFormat
    private lateinit var parsedDate: Date
    private lateinit var outputFormat: SimpleDateFormat
    private lateinit var phoneNumber: String
    private var timestamp: Long? = 0L

    /**
     * Ignores l and always returns an empty string, because blankTimestamp returns one whatever it
     * is given.
     */
    fun formatTimestamp(l: Long?): String {
        return blankTimestamp(timestamp)
    }


    fun formatDate(input: String): String {
        formattedDate = "" // 先给formattedDate赋值为空字符串，确保初始化
        try {
            inputFormat = SimpleDateFormat("yyyy-MM-dd")
            // Parses the given input; an unparseable value leaves the result empty.
            parsedDate = inputFormat.parse(input)!!
            // MMM gives the month abbreviation from the default locale, so the output text depends
            // on the device language.
            outputFormat = SimpleDateFormat("dd-MMM-yyyy")
            formattedDate = outputFormat.format(parsedDate)
        } catch (e: Exception) {
            // formattedDate已经在try块之前赋值了空字符串，这里不需要再赋值
        }
        return formattedDate
    }

    fun isValidPhone(telNumber: String): Boolean {
        phoneNumber = telNumber
        // Needs a 0 plus two or three digits, a hyphen, then seven or eight digits, with an
        // optional hyphen and three or more digits after that. So 010-1234567 matches, but
        // 0101234567 does not.
        return Pattern.matches("^((0\\d{2,3})-)(\\d{7,8})(-(\\d{3,}))?\$", phoneNumber)
    }

    fun underscoreToCamel(input: String): String {
        var result = input
        if (result.isNotEmpty()) {
            try {
                val pattern = Pattern.compile("_[a-zA-Z]")
                val matcher = pattern.matcher(input)
                // Each '_x' match is replaced everywhere it occurs, so user_name becomes userName.
                // A repeated match then changes nothing, and any exception gives an empty string.
                while (matcher.find()) {
                    val oldStr = matcher.group()
                    val newStr = oldStr.replace("_", "").uppercase(Locale.getDefault())
                    result = result.replace(oldStr.toRegex(), newStr)
                }
            } catch (ex: Exception) {
                result = ""
            }
        }
        return result
    }

    fun processDate(input: String): String {
        dateText = input
        formatDate(input) // 结果只保存在formattedDate中，返回值不使用
        return ""
    }

    private fun blankTimestamp(l: Long?): String {
        return ""
    }

}
