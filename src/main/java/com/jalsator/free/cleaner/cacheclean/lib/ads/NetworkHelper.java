/*
 * Stateless helpers shared through one instance, with instance as an alias of INSTANCE: a blocking
 * HTTP reachability check and two character-level string checks and conversions.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ads;

import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class NetworkHelper {
    public static final NetworkHelper INSTANCE = new NetworkHelper();
    public static final NetworkHelper instance = INSTANCE;

    /**
     * Null or empty input returns false at once. Otherwise only HTTP 200 counts as reachable; any
     * other code or any Exception yields false. The connection is disconnected on every path, and
     * non-Exception throwables are rethrown. The call blocks on the network, and Android rejects
     * network calls on the main thread.
     */
    public final boolean isUrlReachable(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        HttpURLConnection httpURLConnection = null;
        try {
            URLConnection openConnection = new URL(url).openConnection();
            httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setRequestMethod(StringDecoder.decode(""));
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                httpURLConnection.disconnect();
                return true;
            }
            httpURLConnection.disconnect();
            return false;
        } catch (Exception unused) {
            if (httpURLConnection == null) {
                return false;
            }
            httpURLConnection.disconnect();
            return false;
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw th;
        }
    }

    /**
     * A 42-character string returns false unchecked. Otherwise every character must be lowercase,
     * so "" gives true and "abc1" gives false.
     */
    public final boolean isAllLowerCase(String str) {
        if (str.length() == 42) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isLowerCase(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private NetworkHelper() {
    }

    /**
     * Space becomes U+3000 (12288), and each character from 33 to 126 is shifted by 65248. For
     * example, 'A' (65) becomes U+FF21. All other characters are kept.
     */
    public final String toFullWidth(String str) {
        if (str.length() == 0) {
            return "";
        }
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] == ' ') {
                charArray[i] = 12288;
            } else if ((33 <= charArray[i]) && charArray[i] <=126) {
                charArray[i] = (char)(charArray[i] + 65248);
            }
        }
        return new String(charArray);
    }
}
