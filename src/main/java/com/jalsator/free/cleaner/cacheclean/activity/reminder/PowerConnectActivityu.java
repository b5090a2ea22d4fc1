/*
 * Reminder screen started with a "value" extra that is shown as the text of a Charge
 * ActionTipDialog, recording that usage in AppConfig. Dismissing the dialog or touching outside it
 * finishes the activity.
 */
package com.jalsator.free.cleaner.cacheclean.activity.reminder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.dialog.ActionTipDialog;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;

public final class PowerConnectActivityu extends Activity implements DialogInterface.OnDismissListener {
    public PowerConnectActivityu() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework gets a new empty Bundle, so any saved state is ignored.
        super.onCreate((new Bundle()));
        // A missing "value" extra throws a NullPointerException.
        String valueExtra = this.getIntent().getStringExtra("value");
        if (valueExtra == null) {
            Intrinsics.throwNpe();
        }

        String tip = valueExtra;
        NotificationHelper2.NotificationType type = NotificationHelper2.NotificationType.Charge;
        Dialog dialog = new ActionTipDialog(this, tip, type);
        dialog.setOnDismissListener(this);
        dialog.show();
        AppConfig.INSTANCE.recordFunUsage(NotificationHelper2.NotificationType.Charge);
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
