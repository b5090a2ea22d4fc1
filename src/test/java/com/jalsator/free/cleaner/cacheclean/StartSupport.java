package com.jalsator.free.cleaner.cacheclean;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the start tests: waits for VApp's background start and gives each test a fresh
 * app state (objects outlive one Robolectric test's Application).
 */
public final class StartSupport {
    private StartSupport() {
    }

    public static VApp startedApp() throws Exception {
        VApp app = (VApp) RuntimeEnvironment.getApplication();
        waitFor(app::isInitialized);
        AppConfig.INSTANCE.init(app);
        MMKV.mmkvWithID("appconfig.xml", MMKV.MULTI_PROCESS_MODE).clear();
        Field manager = NotificationHelper2.class.getDeclaredField("notificationManager");
        manager.setAccessible(true);
        manager.set(NotificationHelper2.INSTANCE, null);
        Field marks = NotificationHelper.class.getDeclaredField("markTimes");
        marks.setAccessible(true);
        ((Map<?, ?>) marks.get(NotificationHelper.INSTANCE)).clear();
        NotificationHelper2.INSTANCE.setForeground(false);
        NotificationHelper2.INSTANCE.setLocked(false);
        return app;
    }

    /** Lets background threads finish what the condition waits for, running the main looper meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
