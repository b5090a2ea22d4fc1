package com.jalsator.free.cleaner.cacheclean.model

import android.content.Intent
import android.net.Uri

/**
 * Text cutting and ready-made intents.
 */
object IntentHelper {

    /** The text cut to at most maxLength characters; a negative length leaves it whole. */
    fun truncate(text: String, maxLength: Int): String =
        if (maxLength < 0 || text.length <= maxLength) text else text.substring(0, maxLength)

    /** An intent that opens the dialer with the number filled in, startable from any context. */
    fun getDialIntent(number: String): Intent =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
