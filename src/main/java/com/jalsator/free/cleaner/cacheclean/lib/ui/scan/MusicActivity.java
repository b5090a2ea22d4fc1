/*
 * The constructor decodes a string. onCreate stores the saved state and prefixes the result of
 * MacAddressUtils.getMacAddress with decoded text. It then calls the parent onCreate, sets a
 * decoded background color and runs IntentFactory.matchesPattern on decoded text.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.scan;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.MacAddressUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.IntentFactory;

public class MusicActivity extends ContentWxyActivity {

    private Bundle savedState53;

    public MusicActivity() {
        StringDecoder.decode("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState53 = savedInstanceState;
        String mac = new MacAddressUtils().getMacAddress(StringDecoder.decode(""));
        String prefix = StringDecoder.decode("");
        mac = prefix + mac;

        super.onCreate(savedState53);
        // parseColor throws IllegalArgumentException if the decoded text is not a color.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        IntentFactory.INSTANCE.matchesPattern(StringDecoder.decode(""));
    }

}
