package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-in for Google Mobile Ads: answers a load with {@link AdRequest#ERROR_CODE_NO_FILL} through
 * the caller's listener, posted on the main looper as the SDK's callbacks are.
 */
public final class NoFill {

    private NoFill() {
    }

    public static void answer(final AdListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
