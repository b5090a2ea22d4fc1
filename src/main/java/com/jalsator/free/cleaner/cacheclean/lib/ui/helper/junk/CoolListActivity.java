/*
 * Normalizes a decoded string with the NetworkUtils singleton before the base onCreate and paints
 * the decor view. It then asks the same singleton for a local IP address and prefixes it, with one
 * local variable holding each result in turn.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.NetworkUtils;

public class CoolListActivity extends ContentWxyActivity{
    private Bundle savedState32;

    @Override
    protected void onCreate(Bundle bundle) {
        savedState32 = bundle;
        // Held in a local so that both calls, before and after super.onCreate, go to the same
        // instance.
        NetworkUtils networkUtils = NetworkUtils.instance;
        String attr = networkUtils.normalize(StringDecoder.decode(""));
        attr = StringDecoder.decode("") + attr;
        super.onCreate(savedState32);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        // false is the only argument; the result replaces the normalized string, and a null return
        // would concatenate as "null".
        attr = networkUtils.getLocalIpAddress(false);
        attr = StringDecoder.decode("") + attr;
    }
}
