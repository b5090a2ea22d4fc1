/*
 * Holds three independent helpers. One decodes Base64 text and falls back to its input. One builds
 * a new-task Intent whose action and URI prefix come from StringDecoder. One scales a number to an
 * integer.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import kotlin.text.Charsets;

public final class CodecUtils
{
  // Returns the Base64-decoded text, or the input unchanged if decoding fails.
  public final String decodeBase64(String str)
  {
    try
    {
      byte[] bytes = str.getBytes(Charsets.UTF_8);
      // Flag 0 is Base64.DEFAULT, and both the encoding and the decoding use UTF-8.
      str = new String(Base64.decode(bytes, 0), Charsets.UTF_8);
    }
    catch (Exception e) {}
    return str;
  }
  
  public final Intent buildViewIntent(String root)
  {
    Intent intent = new Intent(StringDecoder.decode(""))
      .setData(Uri.parse(StringDecoder.decode("") + root)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }
  
  public final int scaleValue(double day)
  {
    // The cast binds before the multiplications, so day is truncated first: 2.9 becomes 2, then 2
    // * 19 * 19 = 722.
    return (int) day * 19 * 19;
  }
}
