package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-in for Facebook Audience Network: answers a load with {@link AdError#NO_FILL} through the
 * caller's listener, posted on the main looper as the network's callbacks are.
 */
final class NoFill {

    private NoFill() {
    }

    static void answer(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
