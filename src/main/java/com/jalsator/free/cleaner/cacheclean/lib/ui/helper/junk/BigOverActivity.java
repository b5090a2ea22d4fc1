/*
 * Decapitalizes a decoded string through a fresh DeviceFileUtils and prefixes the result, then
 * runs the base onCreate and sets the decor view's background color. The string work happens
 * before the base class sets up the screen.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.junk;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.DeviceFileUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class BigOverActivity extends ContentWxyActivity{
    private Bundle savedState27;

    @Override
    protected void onCreate(Bundle bundle) {
        savedState27 = bundle;
        // A new DeviceFileUtils is built on each onCreate, so nothing from it carries over when
        // the activity is recreated.
        DeviceFileUtils deviceFileUtils = new DeviceFileUtils();
        String EnumDeclare2 = deviceFileUtils.decapitalize(StringDecoder.decode(""));
        EnumDeclare2 = StringDecoder.decode("") + EnumDeclare2;
        super.onCreate(savedState27);
        // An unparseable decoded color makes parseColor throw IllegalArgumentException, aborting
        // creation after the base setup has already run.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
}
