/*
 * Reads an asset's text through AssetTextReader, using the application from AppHolder as the
 * context, and prefixes it. It then runs the base onCreate and sets the window background color.
 * The asset read happens first, on the main thread, before the base class sets up.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.core.AssetTextReader;
import com.jalsator.free.cleaner.cacheclean.lib.general.base.AppHolder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class CoolDetailsActivity extends ContentWxyActivity{
    private Bundle savedState31;

    @Override
    protected void onCreate(Bundle bundle) {
        savedState31 = bundle;
        // The asset name comes from a decoded string, and the application context is passed
        // instead of this activity, which has not run super.onCreate yet.
        String asText = AssetTextReader.INSTANCE.readAssetText(AppHolder.getApp(), StringDecoder.decode(""));
        asText = StringDecoder.decode("") + asText;
        super.onCreate(savedState31);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
