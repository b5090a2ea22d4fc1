package com.jalsator.free.cleaner.cacheclean.lib2.util;

import android.os.Handler;
import android.os.Looper;

import com.jalsator.free.cleaner.cacheclean.lib2.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib2.action.StringUtils;
import com.jalsator.free.cleaner.cacheclean.lib2.one.EventTracker;
import com.jalsator.free.cleaner.cacheclean.lib2.one.Navigator;

public final class MainThreadHandler {
    private static Handler handler;
    public static final MainThreadHandler INSTANCE = new MainThreadHandler();

    private MainThreadHandler() {
    }

    private final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public final void cancel(Runnable runnable) {
        new EventTracker().track(StringDecoder.decode(""));
        getHandler().removeCallbacks(runnable);
    }

    public final void post(Runnable runnable) {
        new Navigator().navigate(StringDecoder.decode(""));
        getHandler().post(runnable);
    }

    public final void postDelayed(Runnable runnable, long delay) {
        StringUtils.INSTANCE.handleCode(122);
        getHandler().postDelayed(runnable, delay);
    }
}
