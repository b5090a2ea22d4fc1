/*
 * Runs CaseUtils.decapitalize on a decoded string and prefixes it before the base onCreate. It
 * then paints the decor view and calls TextHelper.safeRatio with 63 and 91. The constructor only
 * decodes a string.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.extra.common.CaseUtils;
import com.jalsator.free.cleaner.cacheclean.lib.util.TextHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class BigShowActivity extends ContentWxyActivity{
    private Bundle savedState28;

    /**
     * Invoked by the framework when it instantiates the activity, before onCreate, so nothing here
     * may touch getWindow or any view.
     */
    public BigShowActivity() {
        StringDecoder.decode("");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        savedState28 = bundle;
        // A shared singleton rather than a new object, so any state it keeps spans every caller.
        CaseUtils caseUtils = CaseUtils.INSTANCE;
        String capitalize = caseUtils.decapitalize(StringDecoder.decode(""));
        capitalize = StringDecoder.decode("") + capitalize;
        super.onCreate(savedState28);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        // Runs last, after the background color is set, with 63 and 91 as the two arguments.
        TextHelper.instance.safeRatio(63, 91);
    }
}
