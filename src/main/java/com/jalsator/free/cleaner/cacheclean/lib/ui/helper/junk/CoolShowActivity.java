/*
 * Builds a string with ProcessUtils.repeatString and a count of 170, prefixes it, runs the base
 * onCreate and paints the decor view. It then calls MathUtil.computeScore with 203.0 and 27.0. The
 * constructor decodes a string before any lifecycle call.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ProcessUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.MathUtil;

public class CoolShowActivity extends ContentWxyActivity{
    private Bundle savedState34;

    public CoolShowActivity() {
        StringDecoder.decode("");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState34 = bundle;
        // Same call and count as in BigOtherActivity; the singleton instance is shared by every
        // activity that uses it.
        String repeatString = ProcessUtils.instance.repeatString(StringDecoder.decode(""), 170);
        repeatString = StringDecoder.decode("") + repeatString;
        super.onCreate(savedState34);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        // 203.0 and 27.0 are passed in that order, after the background is set.
        MathUtil.instance.computeScore(203.0, 27.0);
    }
}
