/*
 * Asks the DeviceHelper singleton whether a decoded path is a directory, then runs the base
 * onCreate and sets the decor view's background from a decoded color. The directory check runs on
 * the main thread before the base setup.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DeviceHelper;

public class DeleteAppActivity extends ContentWxyActivity{
    private Bundle savedState35;

    @Override
    protected void onCreate(Bundle bundle) {
        savedState35 = bundle;
        DeviceHelper instance = DeviceHelper.instance;
        // If this call throws, super.onCreate never runs and the activity is not set up.
        instance.isDirectory(StringDecoder.decode(""));
        super.onCreate(savedState35);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
