/*
 * The constructor calls AppInitializer.getApp. onCreate stores the saved state and prefixes the
 * version name that StringHelper reads from the application. It then runs the parent onCreate and
 * applies a decoded background. Last, it prefixes the result of DeviceIdProvider.stripMatches on
 * decoded text.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.scan;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.DeviceIdProvider;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.StringHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class MineActivity extends ContentWxyActivity {

    private Bundle savedState52;

    public MineActivity() {
        // getApp runs at construction, before onCreate, so it must already work when the system
        // instantiates the activity.
        AppInitializer.getApp();
    }

    private void applyBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState52 = savedInstanceState;
        StringHelper stringHelper = StringHelper.instance;
        String versionName = stringHelper.getVersionName(AppInitializer.getApp());
        String prefix = StringDecoder.decode("");
        versionName = prefix + versionName;

        super.onCreate(savedState52);
        applyBackground(savedState52);
        String stripped = new DeviceIdProvider().stripMatches(StringDecoder.decode(""));
        String strippedPrefix = StringDecoder.decode("");
        stripped = strippedPrefix + stripped;
    }

}
