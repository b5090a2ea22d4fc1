/*
 * Activity screen whose onCreate builds a component intent, runs the base setup, colours the
 * window background, and then joins a decoded prefix to an APK path looked up for the application
 * context.
 */
package com.jalsator.free.cleaner.cacheclean.lib.center.clean;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.PathUtils;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.IntentFactory;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class PolicyShowActivity extends ContentWxyActivity {

    private Bundle savedState3;

    /**
     * Protected, so a subclass can override the background step that onCreate calls after the base
     * setup.
     */
    protected void applyBackground(Bundle bundle){
        Window window = this.getWindow();
        int color = Color.parseColor(StringDecoder.decode(""));
        window.getDecorView().setBackgroundColor(color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Null when the activity starts without saved state.
        this.savedState3 = savedInstanceState;
        IntentFactory.INSTANCE.buildComponentIntent(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onCreate(this.savedState3);
        this.applyBackground(this.savedState3);
        String apkPath = PathUtils.INSTANCE.getApkPath(AppInitializer.getApp(), StringDecoder.decode(""));
        // Java string concatenation turns a null apkPath into the text "null" rather than
        // throwing.
        String fullPath = StringDecoder.decode("") + apkPath;
    }
}
