/*
 * Stores the state bundle and builds two prefixed strings, one from EmulatorDetector.selectValue
 * and one from ProcessUtils.repeatString, around the base onCreate. It also paints the window
 * background from a decoded color string. The first string is computed before super.onCreate, and
 * the second after the background is set.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.EmulatorDetector;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ProcessUtils;

public class BigOtherActivity extends ContentWxyActivity{
    private Bundle savedState26;

    @Override
    protected void onCreate(Bundle bundle) {
        savedState26 = bundle;
        String valueOf = EmulatorDetector.INSTANCE.selectValue(StringDecoder.decode(""), StringDecoder.decode(""));
        // Java string concatenation turns a null reference into the text "null", so a null from
        // selectValue becomes the decoded prefix followed by "null" rather than an exception.
        valueOf = StringDecoder.decode("") + valueOf;
        super.onCreate(savedState26);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        // 170 is passed as the count argument, after the background color has been applied.
        String repeatString = ProcessUtils.instance.repeatString(StringDecoder.decode(""), 170);
        repeatString = StringDecoder.decode("") + repeatString;
    }
}
