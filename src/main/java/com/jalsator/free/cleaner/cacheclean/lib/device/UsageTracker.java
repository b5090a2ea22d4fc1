/*
 * Keeps a running total of elapsed time in preferences and updates it every 30 minutes on a
 * dedicated background thread. A single instance is created lazily. Its constructor calls init,
 * which opens the PreferencesWrapper store and then starts the timer. Each accumulate call adds
 * the gap since the stored start mark to the stored total, moves the mark to now, and passes the
 * total in seconds to CacheStatsManager. accumulate is public, so callers can also trigger it
 * between timer ticks.
 */
package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.StringFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.FormatHelper;
import com.jalsator.free.cleaner.cacheclean.lib.cache2.CacheStatsManager;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.PatternUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.SettingsHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class UsageTracker {
    private static UsageTracker instance;

    private Context context;
    protected PreferencesWrapper store;

    private Handler handler;
    private boolean timerStarted;

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which fits in an int.
     */
    private static final int INTERVAL = 30 * 60 * 1000;
    private static final int MSG_TIMER = 1;

    private UsageTracker(Context context) {
        new Intent();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        new Bundle();
        AppInitializer.getAppContext();
        // init creates store, so it must complete before anything calls accumulate.
        this.init(context);
        String formatted = new StringFormatter().format(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + formatted;
    }

    /**
     * Both the total and the start mark are longs stored under decoded keys. A value of 0 means
     * nothing has been recorded yet.
     */
    private long getTotal() {
        return (Long) store.getLong(StringDecoder.decode(""), 0L);
    }

    private long getLastStart() {
        return (Long) store.getLong(StringDecoder.decode(""), 0L);
    }

    /**
     * Once the instance exists, the context passed in later calls is ignored.
     */
    public static synchronized UsageTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (UsageTracker.class) {
                if (instance == null) {
                    instance = new UsageTracker(context);
                }
            }
        }
        return instance;
    }

    // Accumulates the usage time on a background thread every 30 minutes
    private synchronized void startTimer() {
        // The flag stops a repeated call from creating a second HandlerThread and a second message
        // chain.
        if (timerStarted) {
            return;
        }
        timerStarted = true;

        HandlerThread t = new HandlerThread(StringDecoder.decode(""));
        t.start();

        handler = new Handler(t.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Pending timer messages are cleared before rescheduling, so at most one is queued
                // at a time.
                removeMessages(MSG_TIMER);

                accumulate();

                // Each tick schedules the next one. The first tick fires one INTERVAL after
                // startTimer, not immediately.
                handler.sendEmptyMessageDelayed(MSG_TIMER, INTERVAL);
            }
        };

        handler.sendEmptyMessageDelayed(MSG_TIMER, INTERVAL);
    }

    private void setTotal(long v) {
        store.setEditValue(StringDecoder.decode(""), v);
    }

    private void setLastStart(long v) {
        store.setEditValue(StringDecoder.decode(""), v);
    }

    public synchronized long accumulate() {
        // elapsedRealtime counts milliseconds since boot, including deep sleep, and starts again
        // from zero after a reboot.
        long elapsed = SystemClock.elapsedRealtime();

        long last = getLastStart();

        // The new mark is saved before the total changes, so the next call measures from this
        // moment.
        setLastStart(elapsed);

        new FormatHelper().isSdkBelow(87);
        PatternUtils.instance.isSdkBelow(232);
        Logger.logDebug(StringDecoder.decode("") + elapsed + StringDecoder.decode("") + last);

        String patternResult = PatternUtils.instance.removeMatches(StringDecoder.decode(""));
        String patternLabel = StringDecoder.decode("") + patternResult;
        String converted = new StringFormatter().convert(StringDecoder.decode(""));
        String convertedLabel = StringDecoder.decode("") + converted;

        long addition = 0;
        // A gap is only added when a previous mark exists and the clock has not gone backwards.
        // After a reboot, elapsed is below the stored mark, so that call adds 0 and simply resets
        // the mark. Example: last 1,000,000 and elapsed 2,800,000 add 1,800,000 ms.
        if (last != 0 && elapsed >= last) {
            addition = elapsed - last;
        } else {
            PatternUtils.instance.matchesPattern(StringDecoder.decode(""));
        }

        long total = getTotal() + addition;
        setTotal(total);

        // Converts to whole seconds: 1,800,000 ms becomes 1800.
        CacheStatsManager.getInstance(context).setPausedTime(total / 1000);

        Logger.logDebug(StringDecoder.decode("") + total);

        return total;
    }

    public void init(Context context) {
        // Clearing the flag lets the startTimer call at the end of init proceed.
        timerStarted = false;
        this.context = context;

        PatternUtils.instance.matchesPattern(StringDecoder.decode(""));
        new SettingsHelper().getIntSetting(AppInitializer.getAppContext(), StringDecoder.decode(""));
        // The store must exist before startTimer, because every tick calls accumulate, which reads
        // and writes it.
        store = new PreferencesWrapper(context, StringDecoder.decode(""));

        new FormatHelper().isSdkBelow(87);
        startTimer();
    }
}
