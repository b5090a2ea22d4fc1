/*
 * onCreate stores the saved state and asks NetworkUtils for the local IP address, passing false.
 * It prefixes that address with decoded text and runs the parent onCreate. It then colors the
 * decor view and calls TextHelper2.isOneOf on decoded text.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.scan;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.NetworkUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.TextHelper2;

public class MainActivity extends ContentWxyActivity  {
    private Bundle savedState51;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState51 = savedInstanceState;
        String localIp = NetworkUtils.instance.getLocalIpAddress(false);
        String prefix = StringDecoder.decode("");
        localIp = prefix + localIp;

        super.onCreate(savedState51);
        // parseColor throws IllegalArgumentException on unsupported color text.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        new TextHelper2().isOneOf(StringDecoder.decode(""));
    }

}
