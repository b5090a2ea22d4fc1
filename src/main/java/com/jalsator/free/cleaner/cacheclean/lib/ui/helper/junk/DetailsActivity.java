/*
 * Checks through a new ActivityChecker whether an empty Intent resolves to an activity, runs the
 * base onCreate and paints the background in a private helper. It then takes
 * MathUtil.substringBeforeMatch of two decoded strings and prefixes the result. The availability
 * check uses the application from AppHolder as its context.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.core.system.ActivityChecker;
import com.jalsator.free.cleaner.cacheclean.lib.general.base.AppHolder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.MathUtil;

public class DetailsActivity extends ContentWxyActivity{
    private Bundle savedState36;

    public DetailsActivity() {
        new Intent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState36 = bundle;
        // The Intent has no action, component or data set, so it names no target.
        new ActivityChecker().isActivityAvailable(AppHolder.getApp(), new Intent());
        super.onCreate(savedState36);
        setWindowBackground(savedState36);
        // Two decoded strings go in, and the result is prefixed; a null result would concatenate
        // as "null".
        String prefix = MathUtil.instance.substringBeforeMatch(StringDecoder.decode(""), StringDecoder.decode(""));
        prefix = StringDecoder.decode("") + prefix;
    }

    /**
     * Called only after super.onCreate, since it reaches the window's decor view.
     */
    private void setWindowBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
