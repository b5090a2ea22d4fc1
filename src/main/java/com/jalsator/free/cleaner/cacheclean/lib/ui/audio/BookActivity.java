/*
 * Activity on top of ContentWxyActivity. onCreate builds strings through a regex-style replace
 * helper and a copy helper, with the base class setup and the window background colour set between
 * the two.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.audio;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.TextHelper2;

public class BookActivity extends ContentWxyActivity {
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
        // ViewUtils has no import, so it resolves to the class of this same package.
        String replaceAllMatches = ViewUtils.INSTANCE.replaceAllMatches(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        String str = StringDecoder.decode("") + replaceAllMatches;
        super.onCreate(this.savedState);
        // Runs after super.onCreate; unrecognised colour text makes Color.parseColor throw
        // IllegalArgumentException.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        String copyString = new TextHelper2().copyString(StringDecoder.decode(""), 238);
        String str2 = StringDecoder.decode("") + copyString;
    }
}
