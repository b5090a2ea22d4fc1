/*
 * Activity screen that, on creation, converts 210 sp to pixels, runs the base setup, colours the
 * window background and checks decoded text with a TextHelper.
 */
package com.jalsator.free.cleaner.cacheclean.lib.center.clean;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.ResourceHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.TextHelper;

public class PreviewActivity extends ContentWxyActivity {
   private Bundle savedState5;

   public PreviewActivity() {
      StringDecoder.decode("");
   }

   @Override
   protected void onCreate(Bundle savedInstanceState){
      this.savedState5 = savedInstanceState;
      ResourceHelper resourceHelper = ResourceHelper.INSTANCE;
      // ResourceHelper.spToPx rounds 210 × scaledDensity to the nearest pixel; a scaledDensity of
      // 2.0 gives 420.
      resourceHelper.spToPx(AppInitializer.getApp(), 210.0F);
      // Android throws SuperNotCalledException if an onCreate override skips the base call.
      super.onCreate(this.savedState5);
      Window window = this.getWindow();
      // An invalid colour string makes parseColor throw IllegalArgumentException.
      int color = Color.parseColor(StringDecoder.decode(""));
      window.getDecorView().setBackgroundColor(color);
      TextHelper textHelper = new TextHelper();
      String text = StringDecoder.decode("");
      textHelper.isAllUpperCase(text);
   }
}
