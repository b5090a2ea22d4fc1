/*
 * Stores the incoming state bundle, calls AppUtils.sinWave with 16L, 159f and 207f, and then runs
 * the base onCreate. After that it colors the window's decor view and asks IntentHelper for a
 * component intent built from two decoded strings.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.IntentHelper;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.AppUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class BigMainActivity extends ContentWxyActivity{
    private Bundle savedState25;

    @Override
    protected void onCreate(Bundle bundle) {
        // Stored before any other step, so the field holds the bundle even if a later call throws;
        // it is null on a fresh launch.
        savedState25 = bundle;
        AppUtils.INSTANCE.sinWave(16L, 159.000f, 207.000f);
        super.onCreate(savedState25);
        // Color.parseColor throws IllegalArgumentException unless the decoded text is a form it
        // accepts, such as #RRGGBB or #AARRGGBB, which would end onCreate with a crash.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        IntentHelper.INSTANCE.newComponentIntent(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
