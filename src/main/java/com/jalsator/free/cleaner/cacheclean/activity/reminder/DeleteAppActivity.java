/*
 * Reminder screen started with "value" (a size text ending in MB) and "pkg" extras. It converts
 * the size to bytes, passes that and the package to CleanHelper.createFakeInfo, shows an Uninstall
 * ActionTipDialog and records the usage in AppConfig. It finishes when the dialog is dismissed or
 * when a touch reaches the activity.
 */
package com.jalsator.free.cleaner.cacheclean.activity.reminder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.dialog.ActionTipDialog;
import com.jalsator.free.cleaner.cacheclean.helper.CleanHelper;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;

public final class DeleteAppActivity extends Activity implements DialogInterface.OnDismissListener {
    public DeleteAppActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework gets a new empty Bundle instead of savedInstanceState, so saved state is
        // not restored.
        super.onCreate((new Bundle()));
        // Both extras are required; a missing one throws a NullPointerException before anything is
        // shown.
        String valueExtra = this.getIntent().getStringExtra("value");
        if (valueExtra == null) {
            Intrinsics.throwNpe();
        }

        String tip = valueExtra;
        String pkgExtra = this.getIntent().getStringExtra("pkg");
        if (pkgExtra == null) {
            Intrinsics.throwNpe();
        }

        String pkg = pkgExtra;
        // Strips "MB" and parses the rest, e.g. "12.5MB" gives 12.5, and 12.5 * 1024 * 1024 =
        // 13107200 bytes; the long cast drops any fraction, and non-numeric text throws
        // NumberFormatException.
        String sizeText = StringsKt.replace(tip, "MB", "", false);
        float sizeMb = Float.parseFloat(sizeText);
        CleanHelper.INSTANCE.createFakeInfo((long) (sizeMb * 1024f * 1024f), pkg);
        // Reads the extra again so the dialog shows the original text including "MB".
        valueExtra = this.getIntent().getStringExtra("value");
        if (valueExtra == null) {
            Intrinsics.throwNpe();
        }

        tip = valueExtra;
        NotificationHelper2.NotificationType type = NotificationHelper2.NotificationType.Uninstall;
        Dialog dialog = new ActionTipDialog(this, tip, type);
        dialog.setOnDismissListener(this);
        dialog.show();
        AppConfig.INSTANCE.recordFunUsage(NotificationHelper2.NotificationType.Uninstall);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.finish();
        return super.onTouchEvent(event);
    }
}
