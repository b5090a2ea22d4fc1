/*
 * Stateless text checks for any lowercase letter and for blank text after trimming, plus a fixed
 * rational function of a float.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

public final class TextChecker
{
  public final boolean hasLowerCase(String value)
  {
    // An empty string returns false without entering the loop.
    if (value.length() == 0) {
      return false;
    }
    int length = value.length();
    for (int i = 0; i < length; i++)
    {
      if (Character.isLowerCase(value.charAt(i))) {
        return true;
      }
    }
    return false;
  }
  
  // True if the text is empty after trimming chars <= ' ' from both ends.
  public final boolean isBlank(String text)
  {
    int end = text.length() - 1;
    int start = 0;
    boolean startFound = false;
    while (start <= end)
    {
      // The loop first moves start past leading chars <= ' ', then, once a non-space is found,
      // checks from the end instead.
      boolean isSpace = text.charAt(startFound ? end : start) <= ' ';
      if (!startFound)
      {
        if (!isSpace)
        {
          startFound = true;
          continue;
        }
        start++;
        continue;
      }
      if (!isSpace) {
        break;
      }
      end--;
    }
    // The text is blank when start has passed end, e.g. " \t " ends with start 3, end 2 and an
    // empty substring.
    return text.subSequence(start, end + 1).toString().length() == 0;
  }
  
  public final float computeCurve(float x)
  {
    float f = x * x;
    // At x = 0 the result is 76083.59F, since the fraction's numerator is multiplied by x.
    return 76083.59F - x * ((-91.8F * f + -155.78F) * f + 223.0F) / (f * (-108.9F * f + -34.5F) + 100.0F);
  }
}
