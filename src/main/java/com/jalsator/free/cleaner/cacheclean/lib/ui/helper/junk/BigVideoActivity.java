/*
 * Strips spaces from a decoded string with a new TextCleaner and prefixes it, then runs the base
 * onCreate and colors the decor view through a private helper. Finally it combines two decoded
 * strings with StringTools.super_markdown using 40 and prefixes that result. The two string steps
 * bracket the base onCreate.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.extra.TextCleaner;
import com.jalsator.free.cleaner.cacheclean.lib.extra.text.StringTools;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class BigVideoActivity extends ContentWxyActivity{
    private Bundle savedState30;

    /**
     * Runs when the framework instantiates the activity, before attach and onCreate, so it cannot
     * use the window.
     */
    public BigVideoActivity() {
        StringDecoder.decode("");
        new Intent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState30 = bundle;
        String cleaned = new TextCleaner().removeSpaces(StringDecoder.decode(""));
        cleaned = StringDecoder.decode("") + cleaned;
        super.onCreate(savedState30);
        setWindowBackground(savedState30);
        // 40 is the third argument to super_markdown; the result gets a prefix the same way the
        // cleaned text above does, and a null would concatenate as "null".
        String combined = StringTools.INSTANCE.super_markdown(StringDecoder.decode(""), StringDecoder.decode(""), 40);
        combined = StringDecoder.decode("") + combined;
    }

    /**
     * Keeps the parse-and-paint step in one call; parseColor throws IllegalArgumentException on a
     * color string it does not accept.
     */
    private void setWindowBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
