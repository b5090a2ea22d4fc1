/*
 * Activity screen that runs two helper calls around the base setup when it is created, and paints
 * its window background with a colour parsed from decoded text.
 */
package com.jalsator.free.cleaner.cacheclean.lib.center.clean;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ads.StringHelper;
import com.jalsator.free.cleaner.cacheclean.lib.doing.show.MacAddressUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;

public class PolicyActivity extends ContentWxyActivity {
   /**
    * Bundle saved by the latest onCreate, null on a fresh start; it is passed to the base class
    * and to applyBackground.
    */
   private Bundle savedState2;

   public PolicyActivity() {
      new Intent();
   }

   private void applyBackground(Bundle bundle){
      Window window = this.getWindow();
      // Color.parseColor throws IllegalArgumentException for text that is not a colour such as
      // #RRGGBB, and that would end onCreate.
      int color = Color.parseColor(StringDecoder.decode(""));
      window.getDecorView().setBackgroundColor(color);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState){
      this.savedState2 = savedInstanceState;
      MacAddressUtils macAddressUtils = new MacAddressUtils();
      int second = 110;
      int first = 70;
      macAddressUtils.isBitSet(first, second);
      // Android requires onCreate to call the base method, or it throws SuperNotCalledException.
      super.onCreate(this.savedState2);
      this.applyBackground(this.savedState2);
      StringHelper stringHelper = new StringHelper();
      String pattern = StringDecoder.decode("");
      stringHelper.matchesPattern(pattern);
   }
}
