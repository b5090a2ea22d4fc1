/*
 * Activity on top of ContentWxyActivity. onCreate compares two fixed integers, runs the base
 * setup, paints the window background and hands 203.0 and 27.0 to a score helper.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DateFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.MathUtil;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class BigDetailsActivity extends ContentWxyActivity {
    private Bundle savedState;

    public BigDetailsActivity() {
        AppInitializer.getApp();
        new Bundle();
    }

    /**
     * Public, so code holding the activity can repaint the background again. The bundle parameter
     * is ignored, and an unrecognised colour string makes Color.parseColor throw
     * IllegalArgumentException.
     */
    public void applyBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
        new DateFormatter().compareValues(159, 134);
        super.onCreate(this.savedState);
        // Follows super.onCreate, so the background goes onto the window the base class has
        // already set up.
        applyBackground(this.savedState);
        MathUtil.instance.computeScore(203.0d, 27.0d);
    }
}
