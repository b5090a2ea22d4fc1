/*
 * Builds an ACTION_SEND intent of type text/plain carrying the subject and text, then wraps it in
 * a system chooser with the given title so the user picks the receiving app.
 */
package com.jalsator.free.cleaner.cacheclean.lib.core.system;

import android.content.Intent;

/** A chooser to share a text. */
public final class ShareHelper {
    public static final ShareHelper INSTANCE = new ShareHelper();

    private ShareHelper() {
    }

    public final Intent createShareChooser(String subject, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, title);
    }
}
