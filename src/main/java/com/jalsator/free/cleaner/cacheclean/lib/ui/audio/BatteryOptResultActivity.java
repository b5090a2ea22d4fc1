/*
 * Activity on top of ContentWxyActivity. In onCreate it joins strings from a bundle, runs the base
 * setup, colours the window background and asks a URL helper to build a view intent.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.TextHelper;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.UrlUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class BatteryOptResultActivity extends ContentWxyActivity {
    private Bundle savedState;

    public BatteryOptResultActivity() {
        AppInitializer.getApp();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
        // joinBundleStrings receives a newly created Bundle with no keys, so it has no entries to
        // join.
        String joinBundleStrings = TextHelper.INSTANCE.joinBundleStrings(new Bundle());
        String str = StringDecoder.decode("") + joinBundleStrings;
        super.onCreate(this.savedState);
        // Comes after super.onCreate, keeping the base class setup ahead of any window change.
        // Color.parseColor rejects unknown colour text with IllegalArgumentException.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        UrlUtils.INSTANCE.buildViewIntent(StringDecoder.decode(""));
    }
}
