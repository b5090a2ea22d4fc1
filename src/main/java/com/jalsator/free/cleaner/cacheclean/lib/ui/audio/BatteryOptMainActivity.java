/*
 * Activity on top of ContentWxyActivity. onCreate saves the state bundle, checks the device type,
 * calls the base setup, sets the decor view background colour and builds a string from an md5
 * helper result.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.activity.DeviceHelper;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.PathUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class BatteryOptMainActivity extends ContentWxyActivity {
    /**
     * Same bundle that onCreate receives; it stays null when the activity starts without saved
     * state.
     */
    private Bundle savedState;

    public BatteryOptMainActivity() {
        AppInitializer.getApp();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
        DeviceHelper.INSTANCE.isPhoneDevice(AppInitializer.getApp());
        super.onCreate(this.savedState);
        // The colour comes from a decoded string, so it is not visible in the code. An unparseable
        // value makes Color.parseColor throw IllegalArgumentException.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        String md5 = PathUtils.INSTANCE.md5(StringDecoder.decode(""));
        String str = StringDecoder.decode("") + md5;
    }
}
