/*
 * Shows the activity_details layout when created and adds no behaviour of its own beyond what
 * BaseActivity provides.
 */
package com.jalsator.free.cleaner.cacheclean.picture;

import com.jalsator.free.cleaner.cacheclean.R;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class PictureDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_details);
    }
}
