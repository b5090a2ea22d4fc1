/*
 * Checks the CPU temperature and used-memory figures against inputs the test controls. A sticky
 * battery broadcast sets the temperature that PhoneInfo reads. A shadowed ActivityManager sets
 * memory. AppConfig's offset and last-use time decide how much each figure is lowered. Time
 * passing is simulated by rewriting the last-use time in AppConfig's store, so each assertion
 * follows such a write.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;
import com.jalsator.free.cleaner.cacheclean.model.PhoneInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The CPU cooler and the phone boost show figures the screens and reminders rest on: the CPU
 * temperature from the battery's, lowered for an hour after a cooling, and the used-memory share,
 * lowered for an hour after a boost.
 */
@RunWith(RobolectricTestRunner.class)
public class FiguresTest {
    /**
     * Bytes in a gibibyte, kept as a long so 4 * GB stays in long arithmetic.
     */
    private static final long GB = 1024L * 1024 * 1024;
    private VApp app;

    @Before
    public void setUp() throws Exception {
        app = StartSupport.startedApp();
    }

    /** Moves the feature's last use back, as AppConfig stores it. */
    private void usedMinutesAgo(NotificationHelper2.NotificationType type, int minutes) {
        // Store name, mode and key must match AppConfig's, or the checks would still see the time
        // recordFunUsage wrote; minutes * 60_000L is computed in long.
        MMKV.mmkvWithID("appconfig.xml", MMKV.MULTI_PROCESS_MODE).edit()
                .putLong("key_fun_time" + type.name(), System.currentTimeMillis() - minutes * 60_000L).apply();
    }

    private void battery(int tenthsOfDegree) {
        // Sticky, so the last intent stays readable after the send, and each call replaces the
        // earlier value; the temperature extra is in tenths of a degree.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80));
    }

    @Test
    public void cpuTemperatureDropFadesOverAnHourAfterCooling() {
        // 300 tenths is 30.0 degrees, shown as 36.0 while nothing has been cooled.
        battery(300);
        assertEquals("36.0", PhoneInfo.Companion.getCpuTem(app));

        AppConfig.INSTANCE.setTemperatureOff(5f);
        AppConfig.INSTANCE.recordFunUsage(NotificationHelper2.NotificationType.Cpu);
        assertEquals("31.0", PhoneInfo.Companion.getCpuTem(app));
        usedMinutesAgo(NotificationHelper2.NotificationType.Cpu, 30);
        // Halfway through the hour, half of the 5-degree drop remains: 36.0 - 5 * 30/60 = 33.5.
        assertEquals("33.5", PhoneInfo.Companion.getCpuTem(app));
        usedMinutesAgo(NotificationHelper2.NotificationType.Cpu, 61);
        assertEquals("36.0", PhoneInfo.Companion.getCpuTem(app));

        // A cold battery still shows at least 20 degrees
        battery(100);
        assertEquals("20.0", PhoneInfo.Companion.getCpuTem(app));
    }

    @Test
    public void usedMemoryLeavesOutWhatTheBoostFreedForAnHour() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4 * GB;
        info.availMem = GB;
        shadowOf(am).setMemoryInfo(info);
        // 4 GB total with 1 GB free leaves 3 of 4 GB used, so 75 percent.
        assertEquals(75, MemoryInfoUtil.INSTANCE.getUsedPercent(app));

        AppConfig.INSTANCE.setBoostOff(GB);
        AppConfig.INSTANCE.recordFunUsage(NotificationHelper2.NotificationType.Boost);
        // The 1 GB the boost freed counts as free: 2 of 4 GB used gives 50 percent, until the hour
        // passes.
        assertEquals(50, MemoryInfoUtil.INSTANCE.getUsedPercent(app));
        usedMinutesAgo(NotificationHelper2.NotificationType.Boost, 61);
        assertEquals(75, MemoryInfoUtil.INSTANCE.getUsedPercent(app));
    }
}
