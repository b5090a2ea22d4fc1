/*
 * Inflates the same activity_black_list layout as BlackListActivity but attaches no layout
 * manager, adapter or handlers, so its list shows nothing.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class ImageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
    }
}
