/*
 * Stateless singleton of intent and text utilities: it builds explicit component intents and share
 * choosers, reads a number from the first line of a file, and maps full-width characters to ASCII
 * forms.
 */
package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.io.BufferedReader;
import java.io.FileReader;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class IntentHelper {
   public static final IntentHelper INSTANCE = new IntentHelper();

   private IntentHelper() {
   }

   public final Intent newComponentIntent(String packageName, String className) {
      // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity context such as the
      // application.
      Intent intent = new Intent(StringDecoder.decode(""))
         .setComponent(new ComponentName(packageName, className))
         .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return intent;
   }

   // Falls back to 237 when the file cannot be read or parsed.
   public final long readFileNumber(Context context) {
      String numberFile = StringDecoder.decode("");
      // Kept unless every step succeeds; a missing file, a null first line, a marker that is not
      // found (indexOf gives -1, so substring throws) or text that is not a valid int all reach
      // the catch.
      long length = 237L;

      try {
         FileReader fileReader = new FileReader(numberFile);
         BufferedReader bufferedReader = new BufferedReader(fileReader, 2048);
         String firstLine = bufferedReader.readLine();
         int index = StringsKt.indexOf(firstLine, StringDecoder.decode(""), 0, false);

         String msisdnRaw = firstLine.substring(index);
         bufferedReader.close();
         Regex digitRegex = new Regex(StringDecoder.decode(""));
         // The multiplication is done in long, so it cannot overflow; parsed digits 5 give 565.
         length = Integer.parseInt(digitRegex.replace(msisdnRaw, "")) * 113L;
      } catch (Exception e) {
      }

      return length;
   }

   /**
    * dialogTitle and text go under two decoded extra keys, and the intent is wrapped in a system
    * chooser titled chooserTitle.
    */
   public final Intent createShareChooser(String text, String dialogTitle, String chooserTitle) {
      String type = StringDecoder.decode("");
      Intent shareIntent = new Intent(StringDecoder.decode(""));
      shareIntent.putExtra(StringDecoder.decode(""), dialogTitle);
      shareIntent.putExtra(StringDecoder.decode(""), text);
      shareIntent.setType(type);
      return Intent.createChooser(shareIntent, chooserTitle);
   }

   // Maps full-width characters to their half-width forms.
   public final String toHalfWidth(String str) {
      if (str.length() == 0) {
         return "";
      } else {
         char[] charArray = str.toCharArray();

         for (int i = 0; i < charArray.length; i++) {
            // 12288 is U+3000, the ideographic space, which becomes an ASCII space.
            if (charArray[i] == 12288) {
               charArray[i] = ' ';
            } else if (65281 <= charArray[i] && charArray[i] <= 65374) {
               // The range U+FF01 to U+FF5E maps onto U+0021 to U+007E; for example, 'Ａ' (65313)
               // minus 65248 gives 65, 'A'.
               charArray[i] -= 65248;
            } else {
               charArray[i] = charArray[i];
            }
         }

         return new String(charArray);
      }
   }
}
