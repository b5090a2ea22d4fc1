package com.jalsator.free.cleaner.cacheclean.activity.cool;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

/**
 * Only sets the activity_cool_show layout when created.
 */
public final class CoolShowActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cool_show);
    }
}
