/*
 * Queries DeviceHelper for the wallpaper minimum width using the application from AppHolder, runs
 * the base onCreate and paints the background through a protected helper. It then calls dpToPx on
 * a new DimensionHelper with 175. The constructor decodes a string before the framework attaches
 * the activity.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.general.base.AppHolder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DeviceHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DimensionHelper;

public class PictureDetailsActivity extends ContentWxyActivity{
    private Bundle savedState42;

    public PictureDetailsActivity() {
        new Bundle();
        StringDecoder.decode("");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState42 = bundle;
        DeviceHelper instance = DeviceHelper.instance;
        // Uses the application context, since this activity has not yet run super.onCreate.
        instance.getWallpaperMinWidth(AppHolder.getApp());
        super.onCreate(savedState42);
        setWindowBackground(savedState42);
        // 175 is the first argument, and the application rather than this activity supplies the
        // context.
        new DimensionHelper().dpToPx(175, AppHolder.getApp());
    }

    /**
     * Protected, unlike the private helpers in sibling classes, so a subclass may override how the
     * background is set; onCreate calls it after super.onCreate.
     */
    protected void setWindowBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
