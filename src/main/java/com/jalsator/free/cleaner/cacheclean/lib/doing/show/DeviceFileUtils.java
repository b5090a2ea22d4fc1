/*
 * Small device and text helpers: a screen-size test on the smallest width in dp, lower-casing of
 * the first character, and a whole-file reader. The reader stacks a FileInputStream, an
 * InputStreamReader and a BufferedReader, then joins every line with no separators. If an
 * exception occurs while reading, it tries to close whatever was opened and returns an empty
 * string.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class DeviceFileUtils {
   public final boolean isTablet(Context context) {
      Resources resources = context.getResources();
      boolean isTablet;
      // The test is inclusive, so a smallestScreenWidthDp of exactly 169 counts as true.
      if (resources.getConfiguration().smallestScreenWidthDp >= 169) {
         isTablet = true;
      } else {
         isTablet = false;
      }

      return isTablet;
   }

   public final String decapitalize(String input) {
      boolean isEmpty;
      // An empty input is returned unchanged, which keeps substring(0, 1) from throwing.
      if (input.length() == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      if (!isEmpty) {
         StringBuilder builder = new StringBuilder();
         String part = input.substring(0, 1);
         // toLowerCase() without a Locale follows the device default locale; "ABC" becomes "aBC".
         part = part.toLowerCase();
         StringBuilder withFirst = builder.append(part);
         part = input.substring(1);
         input = withFirst.append(part).toString();
      }

      return input;
   }

   public final String readFileToString(String path) {
      FileInputStream stream = null;
      InputStreamReader streamReader = null;
      BufferedReader reader = null;
      String content;

      try {
         stream = new FileInputStream(path);
         streamReader = new InputStreamReader(stream);
         reader = new BufferedReader(streamReader);
         StringBuffer buffer = new StringBuffer();

         while (true) {
            String line = reader.readLine();
            if (line == null) {
               break;
            }

            // readLine strips line terminators, so a file holding "a\nb" is returned as "ab".
            buffer.append(line);
         }

         content = buffer.toString();
      } catch (Exception e) {
         // Closes run in opening order inside one try, so a failing close skips the ones after it.
         try {
            if (stream != null) {
               stream.close();
            }

            if (streamReader != null) {
               streamReader.close();
            }

            if (reader != null) {
               reader.close();
            }
         } catch (Exception closeError) {
            // closing failures are ignored, the result is empty anyway
         }

         return "";
      } catch (Throwable t) {
         try {
            if (stream != null) {
               stream.close();
            }

            if (streamReader != null) {
               streamReader.close();
            }

            if (reader != null) {
               reader.close();
            }
         } catch (Exception closeError) {
            return "";
         }

         throw t;
      }

      // This is reached only after a complete read, so all three references are non-null; a
      // failure while closing discards the content and returns an empty string.
      try {
         stream.close();
         streamReader.close();
         reader.close();
         return content;
      } catch (Exception e) {
         return "";
      }
   }
}
