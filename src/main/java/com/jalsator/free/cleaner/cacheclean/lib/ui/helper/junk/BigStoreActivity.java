/*
 * Asks ShareHelper for a share chooser built from three decoded strings and runs the base
 * onCreate. It then colors the background through a private helper and ends with an
 * EmulatorDetector check against the application held by AppHolder. The constructor reaches
 * AppHolder as well, so the application must already be available there when the framework builds
 * this activity.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.core.system.ShareHelper;
import com.jalsator.free.cleaner.cacheclean.lib.general.base.AppHolder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.EmulatorDetector;

public class BigStoreActivity extends ContentWxyActivity{
    private Bundle savedState29;

    public BigStoreActivity() {
        AppHolder.getApp();
        new Bundle();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState29 = bundle;
        // Runs before super.onCreate, so if this throws, the base class setup never happens.
        ShareHelper.INSTANCE.createShareChooser(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        super.onCreate(savedState29);
        setWindowBackground(savedState29);
        // The application from AppHolder, not this activity, is passed as the context.
        EmulatorDetector.INSTANCE.isEmulator(AppHolder.getApp());
    }

    /**
     * Reaches getWindow().getDecorView(), so onCreate calls it only after super.onCreate, once the
     * base class has done its setup.
     */
    private void setWindowBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
