/*
 * Singleton that checks whether the calling process carries a given name, plus string and number
 * helpers. The process check asks a system service, named by a decoded string, for the running
 * processes and casts the service to ActivityManager.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.List;

import kotlin.text.StringsKt;

public final class ProcessUtils
{
  public static final ProcessUtils INSTANCE = new ProcessUtils();
  public static final ProcessUtils instance = INSTANCE;
  private static final int REPEAT = 8;
  
  private ProcessUtils() {}
  
  // True if the current process has the given name (case-insensitive).
  public final boolean isProcessRunning(Context context, String processName)
  {
    if (TextUtils.isEmpty(processName)) {
      return false;
    }
    // Only the entry whose pid equals this process's pid can match, so other processes with the
    // same name never count.
    int myPid = android.os.Process.myPid();
    Object systemService = context.getSystemService(StringDecoder.decode(""));
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService)
      .getRunningAppProcesses();
    // getRunningAppProcesses can return null, which is handled as no match.
    if (runningAppProcesses != null)
    {
      for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses)
      {
        if (info.pid == myPid && StringsKt.equals(processName, info.processName, true)) {
          return true;
        }
      }
    }
    return false;
  }
  
  // The count argument is ignored; src is always repeated REPEAT times.
  public final String repeatString(String src, int count)
  {
    // Capacity is sized to the final length, e.g. "ab" gives 16 chars.
    StringBuffer buffer = new StringBuffer(src.length() * REPEAT);
    for (int i = 0; i < REPEAT; i++) {
      buffer.append(src);
    }
    return buffer.toString();
  }
  
  public final int mixValue(int value, boolean flag)
  {
    // For example, value 2 with flag true gives 2 * 115 + 77 = 307, and large values wrap around
    // under int arithmetic.
    return value * 115 + (flag ? 77 : 218);
  }
  
  public final boolean isOutOfRange(double value)
  {
    // Both bounds are exclusive, so 6.7 and 181.9 count as in range, and NaN is in range because
    // both comparisons are false.
    return value < 6.7 || value > 181.9;
  }
}
