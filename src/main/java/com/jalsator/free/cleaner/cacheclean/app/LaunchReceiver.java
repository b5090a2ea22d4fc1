package com.jalsator.free.cleaner.cacheclean.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalsator.free.cleaner.cacheclean.lib.doing.show.AbActivity;

public final class LaunchReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null) {
            AbActivity.launch(context);
        }
    }
}
