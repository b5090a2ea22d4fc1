package com.jalsator.free.cleaner.cacheclean.lib.util;

/** What a page runs once its ad has been placed (the result screens show their ad container). */
public interface StartupTask {
    void run();
}
