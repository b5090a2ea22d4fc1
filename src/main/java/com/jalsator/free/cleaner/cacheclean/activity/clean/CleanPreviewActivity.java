/*
 * Shows the static activity_preview_empty layout and adds no behaviour of its own.
 */
package com.jalsator.free.cleaner.cacheclean.activity.clean;

import com.jalsator.free.cleaner.cacheclean.R;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class CleanPreviewActivity extends BaseActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_preview_empty);
   }
}
