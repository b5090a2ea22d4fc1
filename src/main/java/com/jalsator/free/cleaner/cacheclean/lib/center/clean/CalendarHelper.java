/*
 * Turns an epoch-millisecond timestamp into the hour of day, 0 to 23, in the device's default time
 * zone, using a fresh Calendar on each call.
 */
package com.jalsator.free.cleaner.cacheclean.lib.center.clean;

import java.util.Calendar;

public final class CalendarHelper {
   public static final CalendarHelper INSTANCE = new CalendarHelper();

   private CalendarHelper() {
   }

   public final int getHourOfDay(long millis) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(millis);
      return calendar.get(Calendar.HOUR_OF_DAY);
   }
}
