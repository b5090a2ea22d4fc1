/*
 * Decodes a string with a new ShiftDecoder's decodeShifted and prefixes it, then runs the base
 * onCreate and paints the background through a private helper. Last, it asks MathUtil.isAcceptable
 * about 219. The constructor calls AppHolder.getApp, so AppHolder has to be ready whenever the
 * framework constructs this activity.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.ShiftDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.general.base.AppHolder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.MathUtil;

public class CoolMainActivity extends ContentWxyActivity{
    private Bundle savedState33;

    public CoolMainActivity() {
        AppHolder.getApp();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState33 = bundle;
        // Two decoding steps chain here: StringDecoder runs first, then ShiftDecoder runs on its
        // output.
        String decoded = new ShiftDecoder().decodeShifted(StringDecoder.decode(""));
        decoded = StringDecoder.decode("") + decoded;
        super.onCreate(savedState33);
        setWindowBackground(savedState33);
        // Runs after the background is painted, with 219 as the value tested.
        MathUtil.instance.isAcceptable(219);
    }

    /**
     * Needs the window the base class prepared, so onCreate calls it only after super.onCreate.
     */
    private void setWindowBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
