/*
 * Checks whether a URL answers an HTTP HEAD request with status 200.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper

import android.text.TextUtils
import java.net.HttpURLConnection
import java.net.URL

class UrlChecker {
    /**
     * Any status other than 200, such as 204 or 404, gives false. So do an empty URL, a malformed
     * one, a non-HTTP scheme (the cast fails) or any I/O error. The call blocks until the server
     * answers.
     */
    fun isUrlReachable(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        var connection: HttpURLConnection? = null
        try {
            val targetUrl = URL(url)
            connection = targetUrl.openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            val responseCode = connection.responseCode
            return responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            return false
        } finally {
            // Runs on every exit from the try block, including the successful return, so the
            // connection is always released.
            connection?.disconnect()
        }
    }

    fun buildCode(i: Int) : String {
        return if (i >= 128 && i < 55) {
            "251"+i.toString()
        } else "" + i
    }
}
