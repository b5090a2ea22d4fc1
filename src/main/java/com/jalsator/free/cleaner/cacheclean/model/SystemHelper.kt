package com.jalsator.free.cleaner.cacheclean.model

import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Stored numbers, a system app search and log lines.
 */
object SystemHelper {
    private const val enabled = false
    private val sentKeys = HashMap<String, String>()

    /** Remembers the value sent under the key. */
    fun sendKey(key: String, value: String) {
        sentKeys[key] = value
    }

    /** An intent that searches the system settings for the query. */
    fun getSysAppSearchIntent(query: String): Intent =
        Intent(Intent.ACTION_SEARCH).setPackage("com.android.settings").putExtra("query", query)

    /** The number stored under the key in the app's "system" preferences, 0 when none is. */
    fun getIntData(context: Context, key: String): Int =
        context.getSharedPreferences("system", Context.MODE_PRIVATE).getInt(key, 0)

    fun logStop(tag: String) {
        if (enabled) Log.d(tag, "stop")
    }
}
