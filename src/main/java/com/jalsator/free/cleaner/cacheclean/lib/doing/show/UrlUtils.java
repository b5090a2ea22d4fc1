/*
 * Helpers reached through INSTANCE that all depend on decoded strings. One returns the first
 * capturing group of a case-insensitive whole-input regex match. One builds an Intent from a
 * decoded action and a decoded prefix followed by the target. One tests the link against three
 * decoded prefixes.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlUtils {
   public static final UrlUtils INSTANCE = new UrlUtils();

   private UrlUtils() {
   }

   public final String extractGroup(String input) {
      if (TextUtils.isEmpty(input)) {
         input = "";
      } else {
         String regex = StringDecoder.decode("");
         try {
            // Flag 2 is Pattern.CASE_INSENSITIVE, and matches() needs the whole input to match; a
            // compile or group failure gives an empty string.
            Matcher matcher = Pattern.compile(regex, 2).matcher(input);
            // without a match the input is returned unchanged
            if (matcher.matches()) {
               // This is null if group 1 did not take part in the match.
               String group = matcher.group(1);
               input = group;
            }
         } catch (Exception e) {
            input = "";
         }
      }

      return input;
   }

   public final Intent buildViewIntent(String target) {
      return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + target));
   }

   public final boolean isWebLink(String link) {
      boolean matches;
      // Each prefix test is case-sensitive, and a match on any one of the three gives true.
      if (!kotlin.text.StringsKt.startsWith(link, StringDecoder.decode(""), false) && !kotlin.text.StringsKt.startsWith(link, StringDecoder.decode(""), false) && !kotlin.text.StringsKt.startsWith(link, StringDecoder.decode(""), false)) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }
}
