/*
 * Reads the Android ID through a new DeviceIdReader with the application from AppHolder and
 * prefixes it. It then runs the base onCreate and paints the background through a private helper.
 * Last, it builds a value with SpaceBuilder.buildSpaces for 169 and prefixes that. The constructor
 * also reaches AppHolder, so AppHolder must be ready at instantiation.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.core.base.DeviceIdReader;
import com.jalsator.free.cleaner.cacheclean.lib.general.base.AppHolder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.SpaceBuilder;

public class GuideActivity extends ContentWxyActivity{
    private Bundle savedState38;

    public GuideActivity() {
        new Bundle();
        AppHolder.getApp();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState38 = bundle;
        DeviceIdReader deviceIdReader = new DeviceIdReader();
        // The application context is passed in place of this activity, whose own setup in
        // super.onCreate has not run yet.
        String androidId = deviceIdReader.getAndroidId(AppHolder.getApp());
        androidId = StringDecoder.decode("") + androidId;
        super.onCreate(savedState38);
        setWindowBackground(savedState38);
        // 169 is passed as the count, after the background has been applied.
        String spaces = SpaceBuilder.INSTANCE.buildSpaces(169);
        spaces = StringDecoder.decode("") + spaces;
    }

    /**
     * Requires the window, so it runs only after super.onCreate.
     */
    private void setWindowBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
