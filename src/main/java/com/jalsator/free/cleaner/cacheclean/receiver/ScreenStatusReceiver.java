/*
 * Reacts to the screen turning off and on by starting MainService and telling NotificationHelper2
 * whether the device is locked. ReceiverRegistry.register creates a receiver for the two screen
 * actions, registers it on the given context and stores it in a static map keyed by that context's
 * hash code. ReceiverRegistry.unregister looks the receiver up under the same key, removes it and
 * unregisters it. On screen off the service is started with a "lock" extra and the cooldown is
 * cleared. On screen on it is started without the extra, unless a start happened within the last
 * 30 seconds. Either start is skipped when PermissionChecker reports that permission is not
 * granted.
 */
package com.jalsator.free.cleaner.cacheclean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.app.MainService;
import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;

import java.util.HashMap;

/**
 * 锁屏监听器，负责监听锁屏状态
 */

public final class ScreenStatusReceiver extends BroadcastReceiver {
    /**
     * Entry point for registering and unregistering; the null argument selects the marker
     * constructor.
     */
    public static final ReceiverRegistry companion = new ReceiverRegistry(null);
    /**
     * Shared by every instance and keyed by Context.hashCode(), so each context hash maps to at
     * most one receiver here at a time.
     */
    private static final HashMap<Integer, BroadcastReceiver> receivers = new HashMap<>();
    /**
     * Prefix for this receiver's log lines, set to the class's simple name in the constructor.
     */
    private final String tag;
    /**
     * Wall-clock millis of the last plain start. A value of 0 means no cooldown is in effect,
     * because currentTimeMillis minus 0 is far above 30 000.
     */
    private long lastEventTime;

    public ScreenStatusReceiver() {
        String simpleName = ScreenStatusReceiver.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        this.tag = simpleName;
    }

    public static final HashMap getReceivers() {
        return receivers;
    }

    /**
     * Runs on screen off and marks this start with a boolean "lock" extra set to true.
     */
    private final void startServiceWithLock(Context context) {
        // Without permission nothing happens, and lastEventTime keeps its old value.
        if (!PermissionChecker.companion.isGranted()) {
            return;
        }
        // The loop stops now, so the next screen on must restart it whatever the cooldown says.
        this.lastEventTime = 0L;
        // Start failures, such as the system refusing a service start, are swallowed so the
        // broadcast still returns normally.
        try {
            // From Android O on, a service started from the background must use
            // startForegroundService; below that level the plain call is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, MainService.class).putExtra("lock", true));
            } else {
                context.startService(new Intent(context, MainService.class).putExtra("lock", true));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on screen on and starts the service without the lock extra.
     */
    private final void startServiceIfIdle(Context context) {
        if (!PermissionChecker.companion.isGranted()) {
            return;
        }
        // Example: screen on at t=100 000 after a start at t=80 000 gives 20 000 < 30 000, so
        // nothing starts.
        if (isWithinCooldown()) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, MainService.class));
            } else {
                context.startService(new Intent(context, MainService.class));
            }
            // Stamped only after the start call returns, so a failed start leaves the cooldown
            // unchanged.
            this.lastEventTime = System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

    /**
     * True while fewer than 30 000 ms have passed since the last restart (screen off clears it).
     * For example, 12 000 ms after it, this returns true and the start is skipped.
     */
    private final boolean isWithinCooldown() {
        return System.currentTimeMillis() - this.lastEventTime < 30000;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        DebugLog.instance.logInfo(this.tag, "onReceive");
        // A null intent or null action is ignored.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The hash comparison only narrows the choice and equals decides, so another action
            // with a colliding hash does nothing.
            int hashCode = action.hashCode();
            if (hashCode != -2128145023) {
                if (hashCode == -1454123155 && action.equals("android.intent.action.SCREEN_ON")) {
                    startServiceIfIdle(context);
                    NotificationHelper2.INSTANCE.setLocked(false);
                }
            } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                startServiceWithLock(context);
                NotificationHelper2.INSTANCE.setLocked(true);
            }
        }
    }

    public static final class ReceiverRegistry {
        private ReceiverRegistry() {
        }

        public ReceiverRegistry(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call creates a new receiver, so its lastEventTime starts at 0 and the first screen
         * on is not held back by the cooldown.
         */
        public final void register(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ScreenStatusReceiver screenStatusReceiver = new ScreenStatusReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            // Screen on and off broadcasts reach only receivers registered at runtime like this,
            // not ones declared in the manifest.
            context.registerReceiver(screenStatusReceiver, intentFilter);
            // The same key that unregister uses to find this receiver again.
            ScreenStatusReceiver.getReceivers().put(context.hashCode(), screenStatusReceiver);
        }

        public final void unregister(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            DebugLog.instance.logInfo("CleanReceiver", "unregist");
            try {
                // remove returns null when this context has no entry, so a second unregister does
                // nothing. Exceptions from unregisterReceiver, such as IllegalArgumentException
                // for a receiver that is not registered, are swallowed.
                BroadcastReceiver broadcastReceiver = (BroadcastReceiver) ScreenStatusReceiver.getReceivers().remove(Integer.valueOf(context.hashCode()));
                if (broadcastReceiver != null) {
                    context.unregisterReceiver(broadcastReceiver);
                }
            } catch (Exception e) {
            }
        }
    }
}
