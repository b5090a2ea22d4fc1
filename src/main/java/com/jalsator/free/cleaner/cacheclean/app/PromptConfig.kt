package com.jalsator.free.cleaner.cacheclean.app

import android.content.Context
import android.content.SharedPreferences

/**
 * Stored state of the rating prompt that FeedbackHelper gates on: when it was last shown, how many
 * times it has been shown, and whether the user has rated the app.
 */
class PromptConfig private constructor(private val appContext: Context) {
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences("prompt_config", Context.MODE_PRIVATE)

    /**
     * 0 until the prompt has been shown once.
     */
    fun getLastPromptTime(): Long = prefs.getLong(KEY_LAST_PROMPT_TIME, 0L)

    fun setLastPromptTime(time: Long) {
        prefs.edit().putLong(KEY_LAST_PROMPT_TIME, time).apply()
    }

    fun getPromptCount(): Int = prefs.getInt(KEY_PROMPT_COUNT, 0)

    fun incrementPromptCount() {
        prefs.edit().putInt(KEY_PROMPT_COUNT, getPromptCount() + 1).apply()
    }

    fun isRated(): Boolean = prefs.getBoolean(KEY_RATED, false)

    fun setRated(rated: Boolean) {
        prefs.edit().putBoolean(KEY_RATED, rated).apply()
    }

    companion object {
        private const val KEY_LAST_PROMPT_TIME = "key_last_prompt_time"
        private const val KEY_PROMPT_COUNT = "key_prompt_count"
        private const val KEY_RATED = "key_rated"

        private var instance: PromptConfig? = null

        /**
         * One instance per application context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PromptConfig {
            val appContext = context.applicationContext ?: context
            val current = instance
            if (current != null && current.appContext === appContext) {
                return current
            }
            return PromptConfig(appContext).also { instance = it }
        }
    }
}
