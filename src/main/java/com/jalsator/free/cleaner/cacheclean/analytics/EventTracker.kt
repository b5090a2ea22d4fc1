package com.jalsator.free.cleaner.cacheclean.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends a named app event, with no parameters, to the analytics service.
 */
object EventTracker {

    fun logEvent(context: Context, event: String) {
        FirebaseAnalytics.getInstance(context.applicationContext).logEvent(event, Bundle())
    }
}
