/*
 * onCreate stores the saved state and runs TextHelper.sanitize on a decoded string. It then calls
 * the parent onCreate and colors the decor view. Last, it runs StringTrimmer.trimSpaces on another
 * decoded string, prefixing each helper result with decoded text.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.sys.network.StringTrimmer;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.TextHelper;

public class PictureScanActivity extends ContentWxyActivity {

    private Bundle savedState46;

    public PictureScanActivity() {
        new Bundle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState46 = savedInstanceState;
        String sys = new TextHelper().sanitize(StringDecoder.decode(""));
        String msg = StringDecoder.decode("") + sys;
        super.onCreate(savedState46);
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, which would
        // end onCreate after the parent has already run.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        String ts = new StringTrimmer().trimSpaces(StringDecoder.decode(""));
        String msg1 = StringDecoder.decode("") + ts;
    }

}
