/*
 * Looks up a network interface by name, ignoring case, and builds its hardware address by
 * formatting each byte with a decoded format string, then dropping the final character. The other
 * two methods are independent numeric helpers.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;

public final class MacAddressUtils {

    public final String getMacAddress(String interfaceName) {
        try {
            for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!kotlin.text.StringsKt.equals(iface.getName(), interfaceName, true)) continue;

                byte[] macBytes = iface.getHardwareAddress();
                // An interface without a hardware address ends the search with an empty string;
                // later interfaces are not checked.
                if (macBytes == null) return "";

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    String byteString = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{b}, 1));
                    mac.append(byteString);
                }
                if (mac.length() > 0) {
                    // Removes the last character left by the final formatted byte.
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception e) {
            // fall through to return ""
        }
        // Reached when no interface name matches or when enumeration throws.
        return "";
    }

    public final float computeCurveValue(float x) {
        float x2 = x * x;
        // The odd polynomial over the even one is subtracted from 42.44, so x = 0 returns exactly
        // 42.44.
        float numerator = x * ((-188.8f * x2 + -20.6f) * x2 + 52.0f);
        float denominator = x2 * (-96.11f * x2 + -182.58f) + 119.0f;
        return 42.44f - numerator / denominator;
    }

    public final boolean isBitSet(int value, int bitIndex) {
        // bitIndex is 1-based, so isBitSet(4, 3) is true; bitIndex 0 shifts by 31 because Java
        // masks int shift counts to 5 bits.
        return ((value >> (bitIndex - 1)) & 1) == 1;
    }
}
