/*
 * Capitalizes a decoded string with the NetworkUtils singleton before the base onCreate, then
 * paints the decor view. It then reads a string through AppUtils.getStringResource with 67 and the
 * application from AppHolder. Each result is prefixed in the same local variable.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.AppUtils;
import com.jalsator.free.cleaner.cacheclean.lib.general.base.AppHolder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.NetworkUtils;

public class InstalledAppListActivity extends ContentWxyActivity{
    private Bundle savedState41;

    @Override
    protected void onCreate(Bundle bundle) {
        savedState41 = bundle;
        NetworkUtils networkUtils = NetworkUtils.instance;
        String capitalize = networkUtils.capitalize(StringDecoder.decode(""));
        capitalize = StringDecoder.decode("") + capitalize;
        super.onCreate(savedState41);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        // Named showHelper, but it holds the AppUtils singleton.
        AppUtils showHelper = AppUtils.INSTANCE;
        // Replaces the capitalized text in the same local; 67 is the integer argument, and a null
        // return would concatenate as "null".
        capitalize = showHelper.getStringResource(AppHolder.getApp(), 67);
        capitalize = StringDecoder.decode("") + capitalize;
    }
}
