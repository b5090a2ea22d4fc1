/*
 * Singleton of string helpers that share no state. They filter characters, join space-separated
 * tokens, read the app's version name, chain nine decoded replacements, test for non-alphanumeric
 * characters and wrap text as a JSON array.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.StringTokenizer;

import kotlin.text.StringsKt;

public final class StringHelper
{
  public static final StringHelper INSTANCE = new StringHelper();
  public static final StringHelper instance = INSTANCE;
  
  private StringHelper() {}
  
  // Keeps only digits and dots.
  public final String extractDigits(String input)
  {
    char[] chars = input.toCharArray();
    StringBuilder builder = new StringBuilder();
    for (char ch : chars)
    {
      // Character.isDigit also accepts non-ASCII Unicode digits, e.g. "v1.2-b3" gives "1.23".
      if (Character.isDigit(ch) || ch == '.') {
        builder.append(ch);
      }
    }
    return builder.toString();
  }
  
  public final String removeSpaces(String text)
  {
    // Only the plain space is a delimiter, so tabs and newlines survive. Tokens are joined with
    // nothing between them, e.g. "a  b c" gives "abc".
    StringTokenizer tokenizer = new StringTokenizer(text, " ", false);
    String result = "";
    while (tokenizer.hasMoreElements()) {
      result = result + tokenizer.nextElement();
    }
    return result;
  }
  
  // Returns the app's version name, or "" on failure.
  public final String getVersionName(Context ctx)
  {
    try
    {
      String packageName = ctx.getPackageName();
      // versionName can itself be null when the manifest sets none, because only exceptions are
      // mapped to "".
      return ctx.getPackageManager().getPackageInfo(packageName, 0).versionName;
    }
    catch (Exception e)
    {
      return "";
    }
  }
  
  public final String removeSeparators(String input)
  {
    // Nine literal, case-sensitive replacements are applied in order, each on the output of the
    // one before.
    return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(input, StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false);
  }

  // Whether the text has a character that is neither a letter nor a digit.
  public final boolean containsMatchingChar(String text)
  {
    for (int i = 0; i < text.length(); i++) {
      // Whitespace and punctuation both count, e.g. "ab c" returns true, while an empty string
      // returns false.
      if (!Character.isLetterOrDigit(text.charAt(i))) {
        return true;
      }
    }
    return false;
  }

  // The text as a one-element JSON array.
  public final String toJsonArray(String text)
  {
    // JSONArray escapes quotes, e.g. a"b becomes ["a\"b"].
    return new org.json.JSONArray().put(text).toString();
  }
}
