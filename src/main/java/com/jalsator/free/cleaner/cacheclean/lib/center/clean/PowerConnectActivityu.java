/*
 * Activity screen that, on creation, compares two decoded strings and converts 140 dp for the app
 * context through DimensionHelper, with the base setup and a window background colour in between.
 */
package com.jalsator.free.cleaner.cacheclean.lib.center.clean;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.clean.DimensionHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class PowerConnectActivityu extends ContentWxyActivity {
   /**
    * Bundle from the latest onCreate, null on a fresh start.
    */
   private Bundle savedState4;

   public PowerConnectActivityu() {
      StringDecoder.decode("");
   }

   @Override
   protected void onCreate(Bundle savedInstanceState){
      this.savedState4 = savedInstanceState;
      DimensionHelper dimensionHelper = DimensionHelper.INSTANCE;
      String first = StringDecoder.decode("");
      String second = StringDecoder.decode("");
      dimensionHelper.firstMismatchIndex(first, second);
      // The base onCreate must run inside this method, or Android throws SuperNotCalledException.
      super.onCreate(this.savedState4);
      Window window = this.getWindow();
      // parseColor throws IllegalArgumentException if the decoded text is not a valid colour
      // string.
      int color = Color.parseColor(StringDecoder.decode(""));
      window.getDecorView().setBackgroundColor(color);
      DimensionHelper.INSTANCE.dpToPx(AppInitializer.getApp(), 140.0F);
   }
}
