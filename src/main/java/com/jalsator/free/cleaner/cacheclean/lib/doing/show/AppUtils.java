/*
 * Stateless helpers reached through the single INSTANCE. Two of them look up a private preference
 * int and a system feature flag using names returned by StringDecoder. Two read the package name
 * and a string resource, turning any exception into an empty string. The rest do plain arithmetic:
 * a sine sample, a suffixed truncation and an opaque ARGB colour.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

public final class AppUtils {
   public static final AppUtils INSTANCE = new AppUtils();

   private AppUtils() {
   }

   public final int getSharedPrefInt( Context context, String preferenceKey) {
      // Mode 0 is Context.MODE_PRIVATE, and 28 is returned when the key is absent.
      return context.getSharedPreferences(StringDecoder.decode(""), 0).getInt(preferenceKey, 28);
   }

   public final String getAppPackageName(Context context) {
      String pkgName = "";
      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         pkgName = packageInfo.packageName;
      } catch (Exception e) {
         // fall through to return ""
      }
      return pkgName;
   }

   public final String getStringResource(Context context, int resId) {
      String resourceString = "";
      try {
         resourceString = context.getResources().getString(resId);
      } catch (Exception e) {
         // fall through to return ""
      }
      return resourceString;
   }

   public final boolean hasSystemFeature2(Context context) {
      return context.getPackageManager().hasSystemFeature(StringDecoder.decode(""));
   }

   public final float sinWave(long timeMillis, float period, float phase) {
      // The phase is added after dividing by period, so it counts in periods rather than
      // milliseconds; with timeMillis 0 and phase 0, theta is 0 and the result is 0.
      double timeWithPhase = (double)timeMillis / period + phase;
      double theta = timeWithPhase * (float)785.3981633974482;
      return (float)Math.sin(theta);
   }

   public final String truncateWithSuffix(String input, int maxLength, String suffix) {
      String truncated = input;
      // Only inputs longer than maxLength change, and the result then exceeds maxLength by the
      // suffix length; for example, "abcdef" with 3 and "..." gives "abc...".
      if (input.length() > maxLength) {
         truncated = input.substring(0, maxLength);
         truncated += suffix;
      }
      return truncated;
   }

   public final int argbColor(int red, int green, int blue) {
      // Each channel is masked to 8 bits after shifting and alpha is forced to 0xFF; for example,
      // (255, 0, 16) gives 0xFFFF0010.
      return 0xFF000000 | ((red << 16) & 0xFF0000) | ((green << 8) & 0xFF00) | (blue & 0xFF);
   }
}
