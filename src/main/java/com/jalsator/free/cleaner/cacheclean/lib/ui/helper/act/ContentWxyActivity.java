package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.app.Activity;

/** Base of the lib's plain screens. */
public class ContentWxyActivity extends Activity {
}
