/*
 * The constructor creates an Intent. onCreate stores the saved state and calls
 * ViewUtils.matchesPattern on decoded text before the parent onCreate. It then sets a decoded
 * background color and calls DateHelper.mixHash with 69.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.scan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.audio.ViewUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.util.DateHelper;

public class NotiActivity extends ContentWxyActivity {
    private Bundle savedState54;

    public NotiActivity() {
        new Intent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedState54 = savedInstanceState;
        ViewUtils.INSTANCE.matchesPattern(StringDecoder.decode(""));

        super.onCreate(savedState54);
        // A decoded value that parseColor cannot read throws IllegalArgumentException.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        new DateHelper().mixHash(69L);
    }

}
