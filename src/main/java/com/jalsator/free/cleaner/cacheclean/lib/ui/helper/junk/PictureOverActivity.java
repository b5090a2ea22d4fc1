/*
 * Follows the same onCreate order as its sibling screens. It keeps the saved state and calls
 * NetworkHelper.isAllLowerCase and StringUtils.appendWeekday on decoded text around the parent
 * onCreate. Between those two calls it colors the decor view.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ads.NetworkHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.audio.StringUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class PictureOverActivity extends ContentWxyActivity {

    private Bundle savedState44;

    /**
     * Color.parseColor throws IllegalArgumentException if the decoded text is not a supported
     * color string.
     */
    protected void applyBackground(Bundle bundle) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState44 = savedInstanceState;
        NetworkHelper.instance.isAllLowerCase(StringDecoder.decode(""));

        super.onCreate(savedState44);
        applyBackground(savedState44);
        String weekday = StringUtils.INSTANCE.appendWeekday(231L, StringDecoder.decode(""));
        String msg = StringDecoder.decode("") + weekday;
    }

}
