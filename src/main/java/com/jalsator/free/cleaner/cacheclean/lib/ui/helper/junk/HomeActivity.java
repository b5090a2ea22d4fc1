/*
 * Converts a decoded string with a new FullWidthConverter's toFullWidth and prefixes it, runs the
 * base onCreate and paints the window via a private helper. It then capitalizes another decoded
 * string with the NetworkUtils singleton and prefixes that. The string work brackets the base
 * onCreate on both sides.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.FullWidthConverter;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.NetworkUtils;

public class HomeActivity extends ContentWxyActivity{
    private Bundle savedState39;

    public HomeActivity() {
        StringDecoder.decode("");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState39 = bundle;
        // Built before super.onCreate, so a failure here stops the screen before the base class
        // sets it up.
        String fullWidth = new FullWidthConverter().toFullWidth(StringDecoder.decode(""));
        fullWidth = StringDecoder.decode("") + fullWidth;
        super.onCreate(savedState39);
        setWindowBackground(savedState39);
        NetworkUtils networkUtils = NetworkUtils.instance;
        // The same singleton and method that InstalledAppListActivity calls before its base
        // onCreate; here it runs after.
        String capitalize = networkUtils.capitalize(StringDecoder.decode(""));
        capitalize = StringDecoder.decode("") + capitalize;
    }

    /**
     * parseColor throws IllegalArgumentException on text it cannot read as a color, ending
     * onCreate.
     */
    private void setWindowBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
