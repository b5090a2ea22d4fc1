/*
 * Decides when the app may ask for feedback or a rating, and opens the email or store screens that
 * follow. showFeedbackPrompt gates on shouldShowFeedbackPrompt, which combines current
 * connectivity with the rated flag, last prompt time and prompt count kept in PromptConfig. A new
 * time and count are recorded only when that check passes. rateApp sets the rated flag before
 * opening the store, so later prompts stop. The email helpers look up installed mailto handlers
 * through VApp.getApp(), so they need the application to have been created first.
 */
package com.jalsator.free.cleaner.cacheclean.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import java.util.Locale
import java.util.Stack
import kotlin.math.abs

object FeedbackHelper {
    private val promptIntervalHours = 14
    private val maxPromptCount = 3

    /**
     * Shows nothing itself: a true result tells the caller to show its prompt. The time and count
     * are stored only after the check passes, so a refused call leaves PromptConfig unchanged.
     */
    fun showFeedbackPrompt(activity: Activity): Boolean {
        if (!shouldShowFeedbackPrompt(activity)) {
            return false
        }

        val config = PromptConfig.getInstance(activity)
        config.setLastPromptTime(System.currentTimeMillis())
        config.incrementPromptCount()
        return true
    }

    private fun shouldShowFeedbackPrompt(context: Context): Boolean {
        val config = PromptConfig.getInstance(context)
        // The interval is 14 * 3,600,000 = 50,400,000 ms. Because of abs, a clock set back by at
        // least that much also passes.
        return (isNetworkAvailable(context)
                && !config.isRated()
                && abs(System.currentTimeMillis() - config.getLastPromptTime()) >= promptIntervalHours * 60 * 60 * 1000
                && config.getPromptCount() < maxPromptCount)
    }

    /**
     * Locks on the FeedbackHelper object. The rated flag is set first, so prompting stops even if
     * neither the store nor a browser can open the page.
     */
    @Synchronized
    fun rateApp(context: Context) {
        PromptConfig.getInstance(context).setRated(true)
        openMarketForRating(context)
    }

    private fun buildDeviceInfo(): String {
        // The leading blank lines leave room above the device block for the user's own message.
        var info = "\n\n\n\n\n"
        info += "=====Device info=====\n"
        info += "Phone: ${Build.MANUFACTURER} ${Build.MODEL}\n"
        info += "Android version: ${Build.VERSION.SDK_INT}\n"
        info += "App version: 3.0.0\n"
        info += "Language: ${Locale.getDefault().language}"
        return info
    }

    /**
     * True when at least one activity answers a mailto intent for toEmail. The package-only
     * intents built here are only counted.
     */
    fun hasEmailApp(toEmail: String): Boolean {
        val emailIntents: MutableList<Intent> = Stack<Intent>()
        val app = VApp.getApp()
        val emailMsgIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", toEmail, null))
        val resInfoList = app.packageManager.queryIntentActivities(emailMsgIntent, 0)
        for (resInfo in resInfoList) {
            val emailIntent = Intent()
            emailIntent.setPackage(resInfo.activityInfo.packageName)
            emailIntents.add(emailIntent)
        }
        return !emailIntents.isEmpty()
    }

    /**
     * Takes the first mailto handler found, targets it by package and wraps it in a chooser. When
     * no handler exists, the call does nothing.
     */
    fun sendFeedbackEmail(activity: Activity, toEmail: String) {
        val emailIntents: MutableList<Intent> = Stack<Intent>()
        val app = VApp.getApp()
        val emailMsgIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", toEmail, null))
        val resInfoList = app.packageManager.queryIntentActivities(emailMsgIntent, 0)
        for (resInfo in resInfoList) {
            val emailIntent = Intent()
            emailIntent.setPackage(resInfo.activityInfo.packageName)
            emailIntents.add(emailIntent)
        }
        if (emailIntents.size > 0) {
            val sendIntent = emailIntents.removeAt(0)
            sendIntent.action = Intent.ACTION_SENDTO
            sendIntent.type = "plain/text"
            sendIntent.data = Uri.fromParts("mailto", toEmail, null)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
            sendIntent.putExtra(Intent.EXTRA_TEXT, buildDeviceInfo())
            sendIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            val implicitIntent = Intent.createChooser(sendIntent, "Send email")
            // The chooser is started from the application context rather than an activity, so it
            // needs FLAG_ACTIVITY_NEW_TASK.
            implicitIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            app.startActivity(implicitIntent)
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A network that is still connecting also counts as available.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    /**
     * Tries the market: scheme first, then falls back to the web store page. If neither resolves,
     * nothing is opened.
     */
    private fun openMarketForRating(context: Context) {
        var marketIntent = Intent(Intent.ACTION_VIEW)
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        marketIntent.data = Uri.parse("market://details?id=" + context.packageName)
        if (canResolveIntent(context, marketIntent)) {
            context.startActivity(marketIntent)
        } else {
            marketIntent =
                Intent(Intent.ACTION_VIEW)
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            marketIntent.data = Uri.parse(
                "https://play.google.com/store/apps/details?id=" + context.packageName
            )
            if (canResolveIntent(context, marketIntent)) {
                context.startActivity(marketIntent)
            }
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits the check to activities with CATEGORY_DEFAULT, which are the ones
     * an implicit startActivity can launch.
     */
    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        val resolveInfo = context.packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return resolveInfo != null
    }
}
