/*
 * Activity on top of ContentWxyActivity. It stores its state bundle, queries the keyguard state
 * through the application context, runs the base class onCreate and then colours the window decor
 * view from a decoded string.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.SystemUtil;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.AppUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class BatteryOptActivity extends ContentWxyActivity {
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
        new SystemUtil().isKeyguardLocked(AppInitializer.getApp());
        super.onCreate(this.savedState);
        // Runs only after super.onCreate, so the base class has set up the window first. Text that
        // Color.parseColor does not recognise makes it throw IllegalArgumentException and ends
        // onCreate there.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        String truncateWithSuffix = AppUtils.INSTANCE.truncateWithSuffix(StringDecoder.decode(""), 117, StringDecoder.decode(""));
        String str = StringDecoder.decode("") + truncateWithSuffix;
    }
}
