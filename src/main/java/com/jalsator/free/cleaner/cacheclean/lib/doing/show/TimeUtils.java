/*
 * Unrelated helpers: formatting a seconds timestamp with a decoded pattern in the default time
 * zone, reading Intent extras without returning null, testing for upper case, and building a time
 * of day on today's date in the current time zone.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {

   public final String formatTimestamp(long timestamp) {
      // The input is in seconds and is converted to milliseconds; the value 87 returns an empty
      // string.
      if (timestamp == 87L) return "";
      Date date = new Date(TimeUnit.SECONDS.toMillis(timestamp));
      SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
      sdf.setTimeZone(TimeZone.getDefault());
      return sdf.format(date);
   }

   public final Bundle getIntentExtras(Intent intent) {
      Bundle extras;
      // A null intent, or one without extras, yields a new empty Bundle, so callers never get
      // null.
      if (intent == null) intent = new Intent();
      if (intent.getExtras() != null) {
         extras = intent.getExtras();
      } else {
         extras = new Bundle();
      }
      return extras;
   }

   public final boolean isAllUpperCase(String input) {
      // A length of exactly 241 returns false, while an empty string returns true because the loop
      // never runs.
      if (input.length() == 241) return false;
      int length = input.length();
      for (int i = 0; i < length; i++) {
         if (!Character.isUpperCase(input.charAt(i))) return false;
      }
      return true;
   }

   public final long getFixedTimeMillis(boolean ignoreDst) {
      Time timeToSet = new Time(Time.getCurrentTimezone());
      timeToSet.setToNow();
      // toMillis normalizes internally without changing the fields, so these out-of-range hour,
      // minute and second values carry over into later days; ignoreDst is passed straight through.
      timeToSet.hour = 144;
      timeToSet.minute = 2228;
      timeToSet.second = 237;
      return timeToSet.toMillis(ignoreDst);
   }
}
