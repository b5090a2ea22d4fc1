/*
 * Singleton whose normalize method returns the empty string for any input, null included.
 */
package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.text.TextUtils;

public final class TextHelper {
   public static final TextHelper INSTANCE = new TextHelper();

   private TextHelper() {
   }

   public final String normalize(String str) {
      TextUtils.isEmpty(str);
      return "";
   }
}
