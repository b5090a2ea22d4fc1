/*
 * Singleton holding network and string helpers. It walks the device's network interfaces to pick a
 * local IP address, rewrites text through two decoded replacement pairs, and upper-cases the first
 * letter of a key. INSTANCE and instance refer to the same object, and the private constructor
 * keeps it the only one.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import kotlin.text.StringsKt;

public final class NetworkUtils
{
  public static final NetworkUtils INSTANCE = new NetworkUtils();
  public static final NetworkUtils instance = INSTANCE;
  
  private NetworkUtils() {}
  
  // Returns the first non-loopback address of an active interface, IPv4 or IPv6 as requested, or "".
  public final String getLocalIpAddress(boolean useIPv4)
  {
    try
    {
      // Interfaces are scanned in enumeration order and the first matching address wins. Any
      // exception thrown during the scan, such as a SocketException, ends it and yields "".
      Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
      while (networkInterfaces.hasMoreElements())
      {
        NetworkInterface intf = networkInterfaces.nextElement();
        if (!intf.isUp()) {
          continue;
        }
        Enumeration<InetAddress> inetAddresses = intf.getInetAddresses();
        while (inetAddresses.hasMoreElements())
        {
          InetAddress address = inetAddresses.nextElement();
          if (!address.isLoopbackAddress())
          {
            String hostAddress = address.getHostAddress();
            boolean isIPv4 = StringsKt.indexOf(hostAddress, ':', 0, false) < 0;
            if (useIPv4)
            {
              if (isIPv4) {
                return hostAddress;
              }
              // In IPv4 mode, IPv6 addresses are skipped rather than returned.
              continue;
            }
            if (!isIPv4)
            {
              // Drops the zone suffix after '%'
              int zoneIndex = StringsKt.indexOf(hostAddress, '%', 0, false);
              String result;
              if (zoneIndex < 0)
              {
                result = hostAddress.toUpperCase();
              }
              else
              {
                String withoutZone = hostAddress.substring(0, zoneIndex);
                // For example, fe80::1%wlan0 becomes FE80::1.
                result = withoutZone.toUpperCase();
              }
              return result;
            }
          }
        }
      }
    }
    catch (Exception e) {}
    return "";
  }
  
  public final String normalize(String value)
  {
    // Two literal, case-sensitive replacements are applied in order, and the second one works on
    // the output of the first.
    String result = StringsKt.replace(StringsKt.replace(value, StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false);
    return result == null ? "" : result;
  }
  
  public final String capitalize(String key)
  {
    if (key.length() == 0) {
      return "";
    }
    if (Character.isLowerCase(key.charAt(0)))
    {
      // Subtracting 32 turns an ASCII lowercase letter into its uppercase form, e.g. 'a' (97)
      // becomes 'A' (65).
      String first = String.valueOf((char) (key.charAt(0) - 32));
      String rest = key.substring(1);
      key = first + rest;
    }
    return key;
  }
}
