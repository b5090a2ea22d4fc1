package com.jalsator.free.cleaner.cacheclean.lib2.one;

import com.jalsator.free.cleaner.cacheclean.lib2.util.LogUtil;

/**
 * Logs a keep-alive event when logging is on.
 */
public class EventTracker {

    public void track(String event) {
        LogUtil.log("EventTracker", event);
    }
}
