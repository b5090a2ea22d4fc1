/*
 * Stateless helpers with one shared instance. They find an installed package's APK path, cut a
 * file name out of a path, match a regex, lower the first letter of a string, hash text to hex and
 * compute a numeric formula. The lookup and the hash return an empty string on any exception
 * instead of throwing.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache.clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import kotlin.text.StringsKt;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class PathUtils {
    public static final PathUtils INSTANCE = new PathUtils();

    private PathUtils() {
    }

    /**
     * Returns the package's sourceDir. Any failure, such as a package that is not installed, gives
     * "".
     */
    public final String getApkPath(Context ctx, String pkg) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(pkg, 0);
            return info.sourceDir;
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Returns the text after the last File.separator, cut off before the last marker if that
     * marker comes after the separator. A marker inside a directory part is ignored. With no
     * separator, the text before the marker is returned. For example, "/data/app/base" with no
     * marker gives "base". A null or empty path is returned as is.
     */
    public final String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        int markerIndex = StringsKt.lastIndexOf(path, StringDecoder.decode(""), StringsKt.getLastIndex(path), false);
        int separatorIndex = StringsKt.lastIndexOf(path, File.separator, StringsKt.getLastIndex(path), false);
        String substring;
        if (separatorIndex == -1) {
            return markerIndex != -1 ? path.substring(0, markerIndex) : path;
        } else{
            String substring2;
            if (markerIndex == -1) {
                substring2 = path.substring(separatorIndex + 1);
                return substring2;
            } else if(separatorIndex < markerIndex){
                substring = path.substring(separatorIndex + 1, markerIndex);
                return substring;
            } else substring2 = path.substring(separatorIndex + 1);
            return substring2;
        }

    }

    /**
     * Regex.matches needs the whole input to match, not just a part of it.
     */
    public final boolean matchesPattern(String input) {
        return new kotlin.text.Regex(StringDecoder.decode("")).matches(input);
    }

    public final String decapitalize(String str) {
        // The empty check stops charAt(0) from throwing.
        if (str.length() == 0) {
            return "";
        }
        String str3 = str;
        if (Character.isUpperCase(str.charAt(0))) {
            // Adds the ASCII case offset of 32, so 'H' (72) becomes 'h' (104) and "Hello" becomes
            // "hello".
            String valueOf = String.valueOf((char) (str.charAt(0) + 32));
            String substring = str.substring(1);
            str3 = valueOf + substring;
        }
        return str3;
    }

    /**
     * Hashes the UTF-8 bytes with the MessageDigest algorithm named by the decoded string and
     * returns lowercase hex, two characters per byte. Any exception gives "".
     */
    public final String md5(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(""));
            Charset charset = kotlin.text.Charsets.UTF_8;
             String str2 = str;
            byte[] bytes = str2.getBytes(charset);
            instance.update(bytes);
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into a value from 0 to 255: -1 becomes "ff", and
                // 10 becomes "a", which is padded to "0a".
                String hexString = Integer.toHexString(b & 255);
                String str3 = hexString;
                if (hexString.length() < 2) {
                    sb.append('0');
                }
                sb.append(str3);
            }
            return sb.toString();
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Adds a quadratic in d2 and d3, a square root of |d2| and several sine terms. Math.abs keeps
     * the square root defined for negative d2. With d2 = 0 and d3 = 0, every term but the constant
     * is zero, so the result is -140.65.
     */
    public final double transformOffset(double d2, double d3) {
        double sum = 94.43 * d2 + -140.65 + 19.96 * d3 + 199.68 * d3 * d3 + 30.73 * d2 * d3
                + Math.sqrt(Math.abs(d2)) * 223.98
                + (Math.sin(111.75 * d2 * 203.28) * 11.95 + Math.sin(d2 * 235.82 * 203.28) * 27.48) * 145.92 / 164.95;
        double scaled = d3 * 203.28;
        return sum + (Math.sin(scaled) * 170.48 + Math.sin(d3 / 154.12 * 203.28) * 171.45) * 1366.72 / 1335.59
                + (Math.sin(d3 / 214.85 * 203.28) * 152.35 + 65 * Math.sin(scaled / 201.9)) * 59.9 / 103.19;
    }
}
