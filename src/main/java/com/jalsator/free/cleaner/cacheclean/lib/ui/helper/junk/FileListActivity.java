/*
 * Calls StringTools.repeat on a decoded string with a count of 16 and prefixes the result, then
 * runs the base onCreate and paints the decor view. It then converts a decoded hex string with a
 * new StringFormatter and prefixes that. One local, repeat, carries both results.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.StringFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.extra.text.StringTools;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class FileListActivity extends ContentWxyActivity{
    private Bundle savedState37;

    /**
     * Runs when the framework instantiates the activity, before onCreate and before a window
     * exists.
     */
    public FileListActivity() {
        new Intent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState37 = bundle;

        // 16 is the count passed to repeat.
        String repeat = StringTools.INSTANCE.repeat(StringDecoder.decode(""), 16);
        repeat = StringDecoder.decode("") + repeat;
        super.onCreate(savedState37);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        StringFormatter stringFormatter = new StringFormatter();
        // fromHexString reads a decoded string, and what it returns overwrites the repeated text
        // in the same local.
        repeat = stringFormatter.fromHexString(StringDecoder.decode(""));
        repeat = StringDecoder.decode("") + repeat;
    }
}
