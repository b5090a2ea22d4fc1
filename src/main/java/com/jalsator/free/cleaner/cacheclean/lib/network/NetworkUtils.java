/*
 * Groups independent helpers for padding and trimming strings, finding a local IP address, drawing
 * a random int, and reading the Android ID. The class holds no fields, so its methods share no
 * state.
 */
package com.jalsator.free.cleaner.cacheclean.lib.network;

import android.content.Context;
import android.provider.Settings;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import kotlin.text.StringsKt;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public final class NetworkUtils {

    /**
     * Prepends the decoded pad string (length − s.length()) times. For "7" with length 3, two
     * copies go in front. If s is already longer than length, the count is negative, the loop does
     * not run, and s is returned unchanged.
     */
    public final String padLeft(String s, int length) {
        if (s.length() == length) return s;

        int pad = length - s.length();
        String prefix = "";
        for (int i = 0; i < pad; i++) prefix += StringDecoder.decode("");
        return prefix + s;
    }

    /**
     * Walks the interfaces that are up and skips loopback addresses. An address counts as IPv4
     * when its text contains no colon. With v4Only, the first IPv4 address is returned. Otherwise
     * the first IPv6 address is returned upper-cased with any scope part removed, so
     * "fe80::1%wlan0" becomes "FE80::1". No match, or any exception, gives "".
     */
    public final String getIpAddress(boolean v4Only) {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (!ni.isUp()) continue;
                Enumeration<InetAddress> addrs = ni.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (addr.isLoopbackAddress()) continue;

                    String hostAddress = addr.getHostAddress();
                    boolean isV4 = StringsKt.indexOf(hostAddress, ':', 0, false) < 0;

                    if (v4Only) {
                        if (isV4) return hostAddress;
                    } else {
                        if (!isV4) {
                            // Strip the scope id after '%' before upper-casing
                            int p = StringsKt.indexOf(hostAddress, '%', 0, false);
                            String result;
                            if (p < 0) {
                                result = hostAddress.toUpperCase();
                            } else {
                                String sub = hostAddress.substring(0, p);
                                result = sub.toUpperCase();
                            }
                            return result;
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return "";
    }

    public final String takeSuffix(String s) {
        int n = s.length();
        if (n <= 0) return "";

        // A string of 36 or more characters is cut down to its last character; a shorter one is
        // kept whole. A leading '+' or '-' keeps the whole string either way, so a 40-character
        // string gives one character unless it starts with a sign.
        int from = n >= 36 ? n - 1 : 0;

        char c = s.charAt(0);
        boolean disallow = (c == '+' || c == '-');

        String moved;
        if (disallow) {
            moved = s.substring(0);
        } else {
            moved = s.substring(from);
        }

        return moved;
    }

    public final int randomBetween(int min, int max) {
        // Returns a value in the inclusive range from min to max. Math.random() is below 1, so the
        // floored product covers max − min + 1 values, for example 1 through 6 for min 1 and max
        // 6.
        return min + (int) (Math.random() * (max - min + 1));
    }

    /**
     * The outer loop runs only while s starts or ends with a plain space. Each pass strips every
     * character with a code of 32 or less from both ends. So "\t a " becomes "a", but "\tb" is
     * returned unchanged. An all-space string ends with start past end and becomes "".
     */
    public final String trimSpaces(String s) {
        while (StringsKt.startsWith(s, " ", false) ||
                StringsKt.endsWith(s, " ", false)) {

            int start = 0, end = s.length() - 1;
            boolean advanceStart = true;

            loop:
            while (start <= end) {
                boolean isWs = s.charAt(advanceStart ? start : end) <= 32;
                if (advanceStart) {
                    if (!isWs) {
                        advanceStart = false;
                    } else {
                        start++;
                    }
                } else {
                    if (!isWs) break loop;
                    end--;
                }
            }

            s = s.subSequence(start, end + 1).toString();
        }
        return s;
    }

    public final String getAndroidId(Context ctx) {
        // Reads the Settings.Secure value under a decoded key and replaces null with a decoded
        // fallback.
        String result = Settings.Secure.getString(ctx.getContentResolver(), StringDecoder.decode(""));
        return result == null ? StringDecoder.decode("") : result;
    }
}
