/*
 * Activity on top of ContentWxyActivity. onCreate runs a float helper on 108.0f and calls the base
 * setup. It then sets the decor view colour from a decoded string and asks an image helper for the
 * EXIF rotation of a decoded path.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.FormatHelper;
import com.jalsator.free.cleaner.cacheclean.lib.cache2.ImageUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class BlackListActivity extends ContentWxyActivity {
    private Bundle savedState;

    public BlackListActivity() {
        AppInitializer.getApp();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
        new FormatHelper().fractionPart(108.0f);
        super.onCreate(this.savedState);
        // Placed after super.onCreate; Color.parseColor throws IllegalArgumentException if the
        // decoded colour text is not recognised.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        new ImageUtils().getExifRotation(StringDecoder.decode(""));
    }
}
