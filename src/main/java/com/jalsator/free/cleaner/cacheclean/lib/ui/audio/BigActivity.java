/*
 * Activity on top of ContentWxyActivity. onCreate formats a decoded string in upper snake case,
 * runs the base class setup, applies a decoded background colour through the overridable
 * applyBackground and passes 140.0f to a dimension helper.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.StringFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.clean.DimensionHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class BigActivity extends ContentWxyActivity {
    private Bundle savedState;

    public BigActivity() {
        new Intent();
    }

    /**
     * Protected hook called from onCreate after super.onCreate. The bundle argument is not read
     * here, and only the colour string decides the result.
     */
    protected void applyBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
        String upperSnakeCase = new StringFormatter().toUpperSnakeCase(StringDecoder.decode(""));
        String str = StringDecoder.decode("") + upperSnakeCase;
        super.onCreate(this.savedState);
        // Must follow super.onCreate so the background is painted on the window the base class
        // prepared.
        applyBackground(this.savedState);
        DimensionHelper.INSTANCE.dpToPx(AppInitializer.getApp(), 140.0f);
    }
}
