/*
 * Stores the saved state and calls IntentHelper.createShareChooser with three decoded strings
 * before the parent onCreate. Afterwards it sets the decor view color and calls
 * DisplayHelper.dpToPx with the application from AppInitializer and 66.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.IntentHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.common.util.DisplayHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class PictureResultActivity extends ContentWxyActivity {

    private Bundle savedState45;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState45 = savedInstanceState;
        IntentHelper msg = IntentHelper.INSTANCE;
        msg.createShareChooser(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        super.onCreate(savedState45);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        DisplayHelper msg1 = DisplayHelper.instance;
        // The context passed to dpToPx is the application returned by AppInitializer.getApp, not
        // this activity.
        msg1.dpToPx(AppInitializer.getApp(), 66.0F);
    }

}
