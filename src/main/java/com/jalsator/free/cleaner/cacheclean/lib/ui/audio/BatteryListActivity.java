/*
 * Screen built on ContentWxyActivity. Its onCreate keeps the incoming state bundle, calls a few
 * helper routines, runs the base class setup and then paints the window background from a decoded
 * colour string.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.clean.StringPrefixComparer;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.IntentFactory;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class BatteryListActivity extends ContentWxyActivity {
    /**
     * Holds the bundle given to onCreate, which is null on a fresh start. The same reference is
     * handed to super.onCreate and to applyBackground.
     */
    private Bundle savedState;

    public BatteryListActivity() {
        AppInitializer.getApp();
        StringDecoder.decode("");
    }

    /**
     * Protected, so a subclass can override how the background is set. Color.parseColor throws
     * IllegalArgumentException if the decoded text is not a colour it recognises.
     */
    protected void applyBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
        new StringPrefixComparer().commonPrefixLength(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onCreate(this.savedState);
        applyBackground(this.savedState);
        IntentFactory.INSTANCE.createActionIntent(new Bundle(), AppInitializer.getApp());
    }
}
