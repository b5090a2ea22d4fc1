/*
 * Runs submitted tasks on one process-wide pool of five threads, created once when the class
 * loads; execute hands each Runnable to that shared pool without waiting for it.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {

    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private static ExecutorService executor;

    private BackgroundExecutor() {
    }

    static {
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(5);
        executor = newFixedThreadPool;
    }


    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
