package com.jalsator.free.cleaner.cacheclean;

import android.app.Application;
import android.util.Log;

/** 事件记录: start/stop of a feature and numbered events, written to the debug log only when enabled. */
public final class EventLogger {
    private static final boolean enabled = false;
    private int started;

    private EventLogger() {
    }

    public static final EventLogger instance = new EventLogger();

    public final void logStart(Application app) {
        started++;
        log("start " + app.getPackageName());
    }

    public final void logStop(Application app) {
        if (started > 0) {
            started--;
        }
        log("stop " + app.getPackageName());
    }

    public final void logEvent(int event) {
        log("event " + event);
    }

    private void log(String msg) {
        if (enabled) {
            Log.d("EventLogger", msg);
        }
    }
}
