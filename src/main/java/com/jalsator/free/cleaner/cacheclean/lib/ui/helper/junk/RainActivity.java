/*
 * The constructor decodes two strings and creates an Intent. onCreate stores the saved state and
 * calls DateHelper.mixHash with 69. It then runs the parent onCreate and sets a decoded background
 * color.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.util.DateHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class RainActivity extends ContentWxyActivity {

    private Bundle savedState48;

    public RainActivity() {
        StringDecoder.decode("");
        new Intent();
        StringDecoder.decode("");
    }

    private void applyBackground(Bundle bundle) {
        // parseColor throws IllegalArgumentException if the decoded value is not a valid color.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedState48 = savedInstanceState;
        new DateHelper().mixHash(69L);
        super.onCreate(this.savedState48);
        applyBackground(this.savedState48);
    }

}
