/*
 * Activity screen that, on creation, re-encodes decoded text with a decoded charset name and adds
 * a prefix to it, then runs the base setup, colours the window background and calls a division
 * helper with 155 and 194.
 */
package com.jalsator.free.cleaner.cacheclean.lib.center.clean;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ContentWxyActivity;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.SettingsHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.StringUtil;

public class PreviewPictureActivity extends ContentWxyActivity {
   /**
    * Bundle from the latest onCreate, null on a fresh start.
    */
   private Bundle savedState6;

   public PreviewPictureActivity() {
      StringDecoder.decode("");
   }

   /**
    * parseColor throws IllegalArgumentException for text that is not a valid colour, and that
    * aborts onCreate.
    */
   private void applyBackground(Bundle bundle){
      Window window = this.getWindow();
      int color = Color.parseColor(StringDecoder.decode(""));
      window.getDecorView().setBackgroundColor(color);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState){
      this.savedState6 = savedInstanceState;
      StringUtil stringUtil = StringUtil.INSTANCE;
      String text = StringDecoder.decode("");
      String charset = StringDecoder.decode("");
      String encoded = stringUtil.reencodeWithCharset(text, charset);
      String prefix = StringDecoder.decode("");
      // A null result from reencodeWithCharset is appended as the text "null".
      String combined = prefix + encoded;
      super.onCreate(this.savedState6);
      this.applyBackground(this.savedState6);
      SettingsHelper settingsHelper = new SettingsHelper();
      int divisor = 194;
      int dividend = 155;
      settingsHelper.safeDivide(dividend, divisor);
   }
}
