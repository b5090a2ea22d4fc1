package com.jalsator.free.cleaner.cacheclean.lib2.action;

/**
 * Takes the keep-alive status that a wake-up reports; nothing reads it.
 */
public final class SyncScheduler {
    private SyncScheduler() {
    }

    public static void notifyStatus(int newStatus) {
    }
}
