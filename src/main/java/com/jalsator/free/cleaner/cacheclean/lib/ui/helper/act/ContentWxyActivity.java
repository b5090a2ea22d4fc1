package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.app.Activity;
import android.os.Bundle;

/** Base of the lib's plain screens. */
public class ContentWxyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
