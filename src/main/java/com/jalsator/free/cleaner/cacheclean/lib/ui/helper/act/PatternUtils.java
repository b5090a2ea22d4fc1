/*
 * Singleton of small helpers: a builder for space padding, a check on the SDK level, and two regex
 * operations driven by a pattern from StringDecoder.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.os.Build;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public final class PatternUtils
{
  public static final PatternUtils INSTANCE = new PatternUtils();
  public static final PatternUtils instance = INSTANCE;
  
  private PatternUtils() {}
  
  public final String buildSpaces(int length)
  {
    StringBuilder builder = new StringBuilder();
    if (length > 0)
    {
      // A zero or negative length yields an empty string.
      for (int i = 0; i < length; i++) {
        builder.append(" ");
      }
    }
    return builder.toString();
  }
  
  public final boolean isSdkBelow(int sdkInt)
  {
    return Build.VERSION.SDK_INT < sdkInt;
  }
  
  public final boolean matchesPattern(String str)
  {
    String regex = StringDecoder.decode("");
    try
    {
      // matches() needs the whole string to fit the pattern, not just a part of it, and a pattern
      // that fails to compile gives false.
      return Pattern.compile(regex).matcher(str).matches();
    }
    catch (Exception e)
    {
      return false;
    }
  }
  
  public final String removeMatches(String input)
  {
    String regex = StringDecoder.decode("");
    // Every match is removed, and unlike matchesPattern, a bad pattern here throws instead of
    // returning false.
    return new Regex(regex).replace(input, "");
  }
}
