package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs tasks on the UI thread (now or after a delay) or on a shared pool of background threads.
 * The several names for one kind of call are the ones the screens use.
 */
object ThreadUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val threadCount = AtomicInteger()

    /** Daemon threads, so a pending task never keeps the process alive. */
    private val pool: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "utilcode-bg-" + threadCount.incrementAndGet()).apply { isDaemon = true }
    }

    /** Runs the task at once when called on the UI thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }

    /** Posts the task to the UI thread to run after delayMillis. */
    @JvmStatic
    fun runOnUiThreadDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun runOnMainThread(task: Runnable) = runOnUiThread(task)

    @JvmStatic
    fun runOnMainThreadDelayed(task: Runnable, delayMillis: Long) = runOnUiThreadDelayed(task, delayMillis)

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = runOnUiThreadDelayed(task, delayMillis)

    @JvmStatic
    fun runDelayed(task: Runnable, delayMillis: Long) = runOnUiThreadDelayed(task, delayMillis)

    /** Runs the task on a background thread of the shared pool. */
    @JvmStatic
    fun execute(task: Runnable) {
        pool.execute(task)
    }

    @JvmStatic
    fun runInBackground(task: Runnable) = execute(task)

    @JvmStatic
    fun executeInBackground(task: Runnable) = execute(task)

    @JvmStatic
    fun runOnBackground(task: Runnable) = execute(task)

    @JvmStatic
    fun runAsync(task: Runnable) = execute(task)

    @JvmStatic
    fun runOnWorkThread(task: Runnable) = execute(task)
}
