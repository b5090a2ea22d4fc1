package com.jalsator.free.cleaner.cacheclean.activity.clean;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

/**
 * Shows only its layout; no logic of its own.
 */
public final class CleanPreviewActivity extends BaseActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131427381);
   }
}
