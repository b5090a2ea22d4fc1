/*
 * On creation it keeps the saved state and calls TextHelper.isAllUpperCase on decoded text. It
 * then runs the parent onCreate and applies a decoded background color through applyBackground.
 * Finally it asks IntentFactory to build a search intent from decoded text.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.IntentFactory;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.TextHelper;

public class ProxyActivity extends ContentWxyActivity {
    private Bundle savedState47;

    public ProxyActivity() {
        new Bundle();
        new Intent();
    }

    private void applyBackground(Bundle bundle) {
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a
        // supported color string.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState47 = savedInstanceState;
        new TextHelper().isAllUpperCase(StringDecoder.decode(""));

        super.onCreate(savedState47);
        applyBackground(savedState47);
        IntentFactory.INSTANCE.createSearchIntent(StringDecoder.decode(""));
    }

}
