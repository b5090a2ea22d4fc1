/*
 * Shows a static layout with no logic and no listeners beyond what the base activity sets up.
 */
package com.jalsator.free.cleaner.cacheclean.main;

import com.jalsator.free.cleaner.cacheclean.R;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class RainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_rain);
    }
}
