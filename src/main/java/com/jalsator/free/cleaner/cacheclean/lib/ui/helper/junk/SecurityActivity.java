/*
 * onCreate stores the saved state and calls DateFormatter.isNotMultiple before the parent
 * onCreate. After setting a decoded background color, it calls DateFormatter.compareValues. Each
 * call uses a fresh DateFormatter.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DateFormatter;

public class SecurityActivity extends ContentWxyActivity {
    private Bundle savedState49;

    public SecurityActivity() {
        new Bundle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedState49 = savedInstanceState;
        new DateFormatter().isNotMultiple(158, 70);

        super.onCreate(this.savedState49);
        // parseColor rejects unrecognized text with IllegalArgumentException.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        new DateFormatter().compareValues(159, 134);
    }

}
