/*
 * Activity on top of ContentWxyActivity. onCreate saves the state bundle, reads a wallpaper width
 * through the application context and runs the base setup. It then applies the background colour
 * and strips pattern matches from a decoded string.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DeviceHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.PatternUtils;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class BigAudioActivity extends ContentWxyActivity {
    private Bundle savedState;

    public BigAudioActivity() {
        StringDecoder.decode("");
        AppInitializer.getApp();
        StringDecoder.decode("");
    }

    /**
     * Private, so subclasses cannot change it, unlike the protected or public versions in sibling
     * screens. Color.parseColor throws IllegalArgumentException for text it cannot read.
     */
    private void applyBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
        DeviceHelper.instance.getWallpaperMinWidth(AppInitializer.getApp());
        super.onCreate(this.savedState);
        // Called after super.onCreate so the base class setup runs before the decor view is
        // recoloured.
        applyBackground(this.savedState);
        String removeMatches = PatternUtils.instance.removeMatches(StringDecoder.decode(""));
        String str = StringDecoder.decode("") + removeMatches;
    }
}
