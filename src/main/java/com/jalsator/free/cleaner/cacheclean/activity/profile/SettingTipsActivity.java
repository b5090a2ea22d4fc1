/*
 * Displays the activity_setting_tips layout on top of BaseActivity and adds no behavior beyond
 * inflating that layout in onCreate.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class SettingTipsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_tips);
    }
}
