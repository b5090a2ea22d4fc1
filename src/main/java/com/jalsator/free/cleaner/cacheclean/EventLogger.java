package com.jalsator.free.cleaner.cacheclean;

import android.app.Application;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;

/** 事件记录: start/stop of a feature and numbered events, written to the debug log only when enabled. */
public final class EventLogger {
    private EventLogger() {
    }

    public static final EventLogger instance = new EventLogger();

    public final void logStart(Application app) {
        log("start " + app.getPackageName());
    }

    public final void logStop(Application app) {
        log("stop " + app.getPackageName());
    }

    public final void logEvent(int event) {
        log("event " + event);
    }

    private void log(String msg) {
        DebugLog.log("EventLogger", msg);
    }
}
