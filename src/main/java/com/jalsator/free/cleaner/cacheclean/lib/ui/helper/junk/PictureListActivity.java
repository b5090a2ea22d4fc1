/*
 * Passes a decoded string to a new StringHelper2's uppercaseMatches and prefixes the result, then
 * runs the base onCreate and sets the decor view's background color. It then asks
 * CalendarHelper.getHourOfDay about 129L. Only the bundle is stored in a field.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.center.clean.CalendarHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.StringHelper2;

public class PictureListActivity extends ContentWxyActivity{
    private Bundle savedState43;

    @Override
    protected void onCreate(Bundle bundle) {
        savedState43 = bundle;
        StringHelper2 stringHelper2 = new StringHelper2();
        String uppercaseMatches = stringHelper2.uppercaseMatches(StringDecoder.decode(""));
        uppercaseMatches = StringDecoder.decode("") + uppercaseMatches;
        super.onCreate(savedState43);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        // 129L is the long value handed in; this runs after the background is set, as the final
        // step of onCreate.
        CalendarHelper.INSTANCE.getHourOfDay(129L);
    }
}
