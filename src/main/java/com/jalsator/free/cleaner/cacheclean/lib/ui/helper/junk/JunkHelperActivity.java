/*
 * Sets up a ContentWxyActivity screen. onCreate stores the saved state, runs helper calls on
 * decoded strings, passes the state to the parent onCreate, and then paints the decor view with a
 * decoded color.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.StringFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.clean.ColorHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class JunkHelperActivity extends ContentWxyActivity {

    private Bundle savedState50 ;

    public JunkHelperActivity() {
        new Bundle();
    }

    private void applyBackground(Bundle bundle) {
        // Color.parseColor throws IllegalArgumentException unless the decoded text is a color
        // string it accepts, such as #RRGGBB.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedState50 = savedInstanceState;
        ColorHelper.INSTANCE.isAllDigits(StringDecoder.decode(""));

        super.onCreate(this.savedState50);
        applyBackground(this.savedState50);
        String token = new StringFormatter().firstToken(StringDecoder.decode(""));
        String msg = StringDecoder.decode("") + token;
    }

}
