/*
 * Accessibility service that, once switched on through ServiceControl, presses buttons in system
 * screens. In mode 2 it watches the Settings app. On the app details screen it clicks the node
 * that findClickableByKeyword returns, and it goes back when that node is missing, disabled or the
 * same as last time. On a dialog it clicks the standard positive buttons, and a background task
 * goes back when events stop for two seconds. In mode 1 it clicks the same buttons on the package
 * uninstaller screen. The static enabled, mode and lastNodeHash fields are shared between
 * ServiceControl and the event callbacks.
 */
package com.jalsator.free.cleaner.cacheclean.service;

import android.annotation.SuppressLint;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class StopAppsHelperService extends BaseAccessibilityService {
    public static final ServiceControl companion = new ServiceControl(null);
    /**
     * Checked first in onAccessibilityEvent; while it is false, every event is dropped.
     */
    private static boolean enabled;
    /**
     * 2 selects Settings handling and 1 the uninstaller; with any other value, events do nothing.
     */
    private static int mode = 2;
    /**
     * Hash of the node clicked last. Meeting the same hash again makes the service go back instead
     * of clicking a second time; enableWithMode and disable reset it to 0.
     */
    private static int lastNodeHash;
    /**
     * Raised in onAccessibilityEvent and again in handleSettingsEvent for Settings window changes;
     * scheduleVerify compares its value before and after the wait.
     */
    private long eventCount;
    /**
     * True while a verify task is waiting, which keeps another from being queued.
     */
    private boolean pending;
    private static final String settingsActivityClass = "com.android.settings.applications.InstalledAppDetailsTop";
    private static final String dialogClassName = "AlertDialog";
    private static String uninstallActivityClass = "com.android.packageinstaller.UninstallerActivity";
    /**
     * Ids tried in turn for a dialog's positive button: the framework dialog id and the Settings
     * app's own id.
     */
    private static final ArrayList<String> buttonIds = CollectionsKt.arrayListOf(new String[]{"android:id/button1", "com.android.settings:id/button1"});

    /**
     * These static accessors give the anonymous Runnable and ServiceControl access to instance and
     * static state.
     */
    public static final long getEventCount(StopAppsHelperService service) {
        return service.eventCount;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final void setPending(StopAppsHelperService service, boolean value) {
        service.pending = value;
    }

    public static final void setLastNodeHash(int hash) {
        lastNodeHash = hash;
    }

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    public static final void setMode(int value) {
        mode = value;
    }

    @SuppressLint({"ResourceType"})
    private final void handleSettingsEvent(AccessibilityEvent event) {
        // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, so only new windows or dialogs of
        // the Settings package pass. A null package name throws here, and the catch in
        // onAccessibilityEvent then goes back.
        if (event.getEventType() != 32 || !event.getPackageName().equals("com.android.settings")) {
            return;
        }
        String className = event.getClassName().toString();
        DebugLog.instance.logInfo("adfasdfdf", "classname:" + className);
        this.eventCount++;
        if (className.equals(settingsActivityClass)) {
            AccessibilityNodeInfo target = findClickableByKeyword();
            if (target != null && target.isEnabled()) {
                // The node has the same hash as the previous click, so the service goes back
                // instead of clicking it again.
                if (target.hashCode() == lastNodeHash) {
                    goBack();
                } else {
                    lastNodeHash = target.hashCode();
                    clickNodeOrParent(target);
                }
            } else {
                goBack();
            }
        } else if (kotlin.text.StringsKt.contains(className, dialogClassName, false)) {
            // clickById is called for every id, even after an earlier one matched.
            Iterator<String> iterator = buttonIds.iterator();
            while (iterator.hasNext()) {
                clickById(iterator.next());
            }
            DebugLog.instance.logInfo("HelpAccessibilityService", "verify2");
        }
    }

    // Goes back if no further events arrive within two seconds
    private final void scheduleVerify() {
        if (this.pending) {
            return;
        }
        this.pending = true;
        ThreadUtils.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Example: if the count is 40 before the sleep and still 40 after 2000 ms
                    // while the service is enabled, it goes back. Any new event raises the count
                    // and so prevents that back.
                    long countBefore = StopAppsHelperService.getEventCount(StopAppsHelperService.this);
                    Thread.sleep(2000L);
                    // Checking isEnabled as well means a disable during the wait stops the back.
                    if (countBefore == StopAppsHelperService.getEventCount(StopAppsHelperService.this) && StopAppsHelperService.isEnabled()) {
                        StopAppsHelperService.this.goBack();
                    }
                    StopAppsHelperService.setPending(StopAppsHelperService.this, false);
                } catch (Throwable thrown) {
                    // An InterruptedException from the sleep leaves run through rethrow without
                    // being wrapped.
                    throw rethrow(thrown);
                }
            }

            // Rethrows any throwable without declaring it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    private final void handleUninstallEvent(AccessibilityEvent event) {
        // The same window-change check as in handleSettingsEvent, but matched on the exact
        // uninstaller activity class.
        if (event.getEventType() != 32 || !event.getClassName().equals(uninstallActivityClass)) {
            return;
        }
        Iterator<String> iterator = buttonIds.iterator();
        while (iterator.hasNext()) {
            clickById(iterator.next());
        }
        DebugLog.instance.logInfo("HelpAccessibilityService", "verify3");
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event){
        Intrinsics.checkNotNullParameter(event, "event");
        if (!enabled) {
            return;
        }
        try {
            // Each event is counted here before handleSettingsEvent runs. Every event, of any
            // type, then asks for a verify task, which is skipped while one is pending.
            if (mode == 2) {
                this.eventCount++;
                handleSettingsEvent(event);
                scheduleVerify();
            } else if (mode == 1) {
                handleUninstallEvent(event);
            }
        } catch (Exception e) {
            // Any exception while handling, such as a null class name, makes the service go back.
            goBack();
        }
    }

    public static final class ServiceControl {
        private ServiceControl() {
        }

        public ServiceControl(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isAccessibilityEnabled() {
            return PermissionChecker.companion.isAccessibilityServiceEnabled(StopAppsHelperService.class);
        }

        public final void setLastNodeHash(int hash) {
            StopAppsHelperService.setLastNodeHash(hash);
        }

        /**
         * Resetting lastNodeHash keeps a hash from an earlier run from causing an immediate back
         * on the first matching node.
         */
        public final void enableWithMode(int newMode) {
            StopAppsHelperService.setEnabled(true);
            StopAppsHelperService.setMode(newMode);
            setLastNodeHash(0);
        }

        /**
         * Stops all event handling and clears the remembered node hash.
         */
        public final void disable() {
            StopAppsHelperService.setEnabled(false);
            setLastNodeHash(0);
        }
    }
}
