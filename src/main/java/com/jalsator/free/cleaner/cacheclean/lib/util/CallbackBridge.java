package com.jalsator.free.cleaner.cacheclean.lib.util;

import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.CleanTaskManager;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;

/** Posts an ad-slot command built by the UI into the event chain. */
public class CallbackBridge {
    public static void setCallback(EventMessage command) {
        CleanTaskManager.setListener(command);
    }
}
