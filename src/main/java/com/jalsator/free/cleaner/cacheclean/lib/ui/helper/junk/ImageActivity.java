/*
 * Formats 182 with a new SizeFormatter and prefixes the result, then runs the base onCreate and
 * sets the decor view's background color. It then calls EmulatorDetector.isEmulator with the
 * application held by AppHolder. Only the bundle is kept in a field; the formatted text lives in a
 * local.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.general.base.AppHolder;
import com.jalsator.free.cleaner.cacheclean.lib.util.SizeFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.EmulatorDetector;

public class ImageActivity extends ContentWxyActivity{
    private Bundle savedState40;

    @Override
    protected void onCreate(Bundle bundle) {
        savedState40 = bundle;
        SizeFormatter sizeFormatter = new SizeFormatter();
        // 182L is the long argument given to formatSize.
        String formatSize = sizeFormatter.formatSize(182L);
        formatSize = StringDecoder.decode("") + formatSize;
        super.onCreate(savedState40);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        // The last step, after the background color; a throw here comes after the screen is
        // already set up.
        EmulatorDetector.INSTANCE.isEmulator(AppHolder.getApp());
    }
}
