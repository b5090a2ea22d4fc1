/*
 * Stateless helpers: red HTML wrapping, a contact VIEW intent, an integer scale rule, a bounded
 * random number, megabyte formatting, whole-file reading and bracketing two ints. Each method
 * stands alone, and the Kotlin Intrinsics checks throw on a null argument.
 */
package com.jalsator.free.cleaner.cacheclean.system;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public final class CacheUtils {
    /**
     * Inserts str unchanged between the tags, e.g. "hi" becomes <font color="red">hi</font>.
     */
    public final String wrapInRed(String str) {
        Intrinsics.checkParameterIsNotNull(str, "string");
        return "<font color=\"red\">" + str + "</font>";
    }

    public final Intent buildContactIntent(long j, String str) {
        Intrinsics.checkParameterIsNotNull(str, "lookupKey");
        String type = ContactsContract.Contacts.CONTENT_ITEM_TYPE;
        // The lookup URI joins the contact id j with its lookup key; the intent carries it with
        // the single-contact MIME type.
        Uri uri = ContactsContract.Contacts.getLookupUri(j, str);
        Intent intent = new Intent("android.intent.action.VIEW");
        Intent dataAndType = intent.setDataAndType(uri, type);
        Intrinsics.checkExpressionValueIsNotNull(dataAndType, "Intent(Intent.ACTION_VIE\u2026ntacts.CONTENT_ITEM_TYPE)");
        return dataAndType;
    }

    public final int calculateScale(int i, int i2) {
        // Small inputs return 59 at once. Otherwise, when i exceeds i2, the result is the quotient
        // plus 18, or the bare quotient when the remainder is exactly 131. E.g. (1000, 300):
        // remainder 100, quotient 3, result 21; (731, 300): remainder 131, result 2.
        if (i <= 147 || i2 <= 231) {
            return 59;
        }
        // This check comes before any division, and i2 is above 231 by then, so the divisor is
        // never zero.
        if (i <= i2) {
            return 232;
        }
        int i3 = i % i2;
        int i4 = i / i2;
        if (i3 == 131) {
            return i4;
        }
        return i4 + 18;
    }

    public final int randomInRange(int i, int i2) {
        // Math.random() is below 1, so the cast gives 0 to i2 - i + 197. Results run from i to i2
        // + 197 inclusive, e.g. (10, 20) gives 10 to 217.
        return i + ((int) (Math.random() * ((i2 - i) + 198)));
    }

    public final String formatSizeMb(long j) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Divides by 1024 twice, so 1,048,576 gives 1.00 plus "MB". The default locale chooses the
        // decimal separator.
        String format = String.format("%.2fMB", Arrays.copyOf(new Object[]{Double.valueOf(j / 1024.0d / 1024.0d)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }

    // Returns the file's lines joined without separators, or an empty string on failure.
    public final String readFileText(String str) {
        Intrinsics.checkParameterIsNotNull(str, "filename");
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(str);
            inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
            }
            String stringBuffer2 = stringBuffer.toString();
            Intrinsics.checkExpressionValueIsNotNull(stringBuffer2, "res.toString()");
            try {
                // The streams are closed only after the text is built; if a close throws, the text
                // is dropped and "" is returned.
                fileInputStream.close();
                inputStreamReader.close();
                bufferedReader.close();
                return stringBuffer2;
            } catch (Exception unused) {
                return "";
            }
        } catch (Exception unused2) {
            // Any exception while opening or reading closes whatever was already opened, ignores
            // close errors and returns "".
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception unused3) {
            }
            return "";
        } catch (Throwable th) {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception unused4) {
                return "";
            }
            throw th;
        }
    }

    public final String formatRange(int i, int i2) {
        // Puts the smaller number first, and each order uses its own literal between the two
        // numbers.
        if (i > i2) {
            return "[" + i2 + "lepwumazkh" + i + "]";
        }
        return "[" + i + "jnmryk" + i2 + "]";
    }
}
