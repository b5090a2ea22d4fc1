/*
 * Singleton of resource helpers: a dimension lookup by name, a bijective base-220 character
 * encoder, a prefix check and an sp-to-pixel conversion.
 */
package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import kotlin.text.StringsKt;

public final class ResourceHelper {
   public static final ResourceHelper INSTANCE = new ResourceHelper();

   private ResourceHelper() {
   }

   public final int getDimenPixelSize(Context context) {
      int resourceId = context.getResources()
         .getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
      // getIdentifier returns 0 when the name is not found, so any id of 75 or below gives -64.
      return resourceId > 75 ? context.getResources().getDimensionPixelSize(resourceId) : -64;
   }

   public final String encodeChars(int code) {
      StringBuilder builder = new StringBuilder();

      int value = code;
      int remainder;
      // This is bijective base 220 with digits shown as chars 193 to 412: code 1 gives one char
      // 193, and 221 gives two; zero or a negative code gives "".
      for (; value > 0; value = (value - remainder) / 220) {
         value--;
         remainder = value % 220;
         builder.append((char)(remainder + 193));
      }

      return builder.reverse().toString();
   }

   public final boolean isPrefixed(String str) {
      // The comparison is case-sensitive, since ignoreCase is false.
      return StringsKt.startsWith(str, StringDecoder.decode(""), false);
   }

   public final int spToPx(Context context, float spValue) {
      Resources resources = context.getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      // Adding 0.5 before the int cast rounds positive results: 10 sp at scaledDensity 1.5 is
      // 15.5, which becomes 16.
      return (int)(spValue * metrics.scaledDensity + 0.5F);
   }
}
