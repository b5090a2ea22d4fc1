/*
 * Reminder settings screen with five toggle rows, one for each of ReminderType Boost, Junk, CPU,
 * Charge and Security. Each row is an RFrameLayout whose selected state mirrors AppConfig.
 * onCreate first copies the stored flags into the rows, then wires click listeners that flip a row
 * and write its new state back, which keeps the row and AppConfig in step. The batteryRoot row
 * maps to ReminderType.Charge. View lookups go through a per-activity cache keyed by id.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.view.RFrameLayout;
import com.jalsator.free.cleaner.cacheclean.model.ReminderType;

import java.util.HashMap;

public final class NotiActivity extends BaseActivity {
    /**
     * Sets the security row from its stored flag. initReminderStates calls it for the fifth row,
     * and because it is public it can also resync that row on its own.
     */
    public final void initSecurityState() {
        RFrameLayout rFrameLayout = (RFrameLayout) findCachedView(R.id.securityRoot);
        Intrinsics.checkNotNullExpressionValue(rFrameLayout, "securityRoot");
        rFrameLayout.setSelected(AppConfig.INSTANCE.isReminderEnabled(ReminderType.Security));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_noti);
        // Must come after setContentView, because the rows are found by id in the inflated layout;
        // before that the lookups return null and the null checks throw.
        initReminderStates();
        findCachedView(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        ((RFrameLayout) findCachedView(R.id.boostRoot)).setOnClickListener(v -> {
            // Fetches the row again through the cache instead of using v; for a listener
            // registered on that row, both are the same view.
            RFrameLayout root = (RFrameLayout) findCachedView(R.id.boostRoot);
            // Toggles first and then stores the new isSelected value, so a selected row becomes
            // unselected and Boost is saved as false.
            root.setSelected(!root.isSelected());
            AppConfig.INSTANCE.setReminderEnabled(ReminderType.Boost, root.isSelected());
        });
        ((RFrameLayout) findCachedView(R.id.junkRoot)).setOnClickListener(v -> {
            RFrameLayout root = (RFrameLayout) findCachedView(R.id.junkRoot);
            root.setSelected(!root.isSelected());
            AppConfig.INSTANCE.setReminderEnabled(ReminderType.Junk, root.isSelected());
        });
        ((RFrameLayout) findCachedView(R.id.cpuRoot)).setOnClickListener(v -> {
            RFrameLayout root = (RFrameLayout) findCachedView(R.id.cpuRoot);
            root.setSelected(!root.isSelected());
            AppConfig.INSTANCE.setReminderEnabled(ReminderType.CPU, root.isSelected());
        });
        ((RFrameLayout) findCachedView(R.id.batteryRoot)).setOnClickListener(v -> {
            RFrameLayout root = (RFrameLayout) findCachedView(R.id.batteryRoot);
            root.setSelected(!root.isSelected());
            AppConfig.INSTANCE.setReminderEnabled(ReminderType.Charge, root.isSelected());
        });
        ((RFrameLayout) findCachedView(R.id.securityRoot)).setOnClickListener(v -> {
            RFrameLayout root = (RFrameLayout) findCachedView(R.id.securityRoot);
            root.setSelected(!root.isSelected());
            AppConfig.INSTANCE.setReminderEnabled(ReminderType.Security, root.isSelected());
        });
    }

    /**
     * Loads the stored flag for each of the five reminder types into its row. It runs once per
     * onCreate and not on resume, so flags changed elsewhere while this screen is open are not
     * reflected.
     */
    private final void initReminderStates() {
        RFrameLayout rFrameLayout = (RFrameLayout) findCachedView(R.id.boostRoot);
        // Throws with the row's name if the layout lacks that id, instead of failing later on
        // setSelected.
        Intrinsics.checkNotNullExpressionValue(rFrameLayout, "boostRoot");
        rFrameLayout.setSelected(AppConfig.INSTANCE.isReminderEnabled(ReminderType.Boost));
        RFrameLayout rFrameLayout2 = (RFrameLayout) findCachedView(R.id.junkRoot);
        Intrinsics.checkNotNullExpressionValue(rFrameLayout2, "junkRoot");
        rFrameLayout2.setSelected(AppConfig.INSTANCE.isReminderEnabled(ReminderType.Junk));
        RFrameLayout rFrameLayout3 = (RFrameLayout) findCachedView(R.id.cpuRoot);
        Intrinsics.checkNotNullExpressionValue(rFrameLayout3, "cpuRoot");
        rFrameLayout3.setSelected(AppConfig.INSTANCE.isReminderEnabled(ReminderType.CPU));
        RFrameLayout rFrameLayout4 = (RFrameLayout) findCachedView(R.id.batteryRoot);
        Intrinsics.checkNotNullExpressionValue(rFrameLayout4, "batteryRoot");
        rFrameLayout4.setSelected(AppConfig.INSTANCE.isReminderEnabled(ReminderType.Charge));
        initSecurityState();
    }

    private HashMap viewCache;

    /**
     * Caches findViewById results by id for this activity. Null results are stored but are
     * searched again on the next call.
     */
    public View findCachedView(int items) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(items));
        if (view == null) {
            view = findViewById(items);
            viewCache.put(Integer.valueOf(items), view);
        }
        return view;
    }
}
