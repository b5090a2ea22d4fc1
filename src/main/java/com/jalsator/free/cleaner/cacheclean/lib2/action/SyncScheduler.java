package com.jalsator.free.cleaner.cacheclean.lib2.action;

/**
 * Keeps the last keep-alive status that a wake-up reported.
 */
public final class SyncScheduler {
    private static int status;

    private SyncScheduler() {
    }

    public static void notifyStatus(int newStatus) {
        status = newStatus;
    }
}
