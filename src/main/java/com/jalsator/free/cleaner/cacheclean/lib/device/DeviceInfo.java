/*
 * Builds a newline-separated device summary and exposes getters for its parts. getDeviceInfo
 * stores the context; collectInfo then rebuilds the static buffer in this order: brand, model,
 * language, OS release, local IP, MAC address, and Wi-Fi name, with no newline after the last.
 * Several helpers get their input from static fields set by a wrapper rather than from their
 * parameters. getLocalIp reads the context saved by getNetworkIp, getWifiExtraInfo the one saved
 * by getSsidExtra, and formatIpNumber the number saved by formatIp. Always go through the
 * wrappers, or these helpers see stale or null state.
 */
package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
    private static StringBuffer stringBuffer;
    private static String brand;

    protected static String getBrand() {
        return Build.BRAND;
    }

    public static String getBrandName() {
        return getBrand();
    }

    /**
     * getModelName, getModelString and getModel form a chain of pass-throughs that ends at
     * readModel, which returns Build.MODEL.
     */
    protected static String getModel() {
        return readModel();
    }

    public static String readModel() {
        return Build.MODEL;
    }

    public static String getModelName() {
        return getModelString();
    }

    public static String getModelString() {
        return getModel();
    }

    public static String getOsVersion() {
        return getOsRelease();
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the default locale's language code, for example "en".
     */
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    private static Context context;
    private static Context infoContext;
    private static Context collectContext;
    private static String buffer;

    public static String getDeviceInfo(Context ctx) {
        context = ctx;
        return buildInfo(ctx);
    }

    private static String buildInfo(Context context) {
        // Reads the static context set by getDeviceInfo, not the parameter, so this only works
        // when reached through getDeviceInfo.
        infoContext = DeviceInfo.context;
        collectInfo(infoContext);
        return getInfoBuffer(infoContext);
    }

    /**
     * Returns the buffer exactly as collectInfo last left it.
     */
    protected static String getInfoBuffer(Context ctx) {
        return buffer;
    }

    private static Context networkContext;
    private static Context ipContext;
    private static NetworkInfo networkInfo;
    private static NetworkInfo currentNetworkInfo;
    private static NetworkInterface networkInterface;
    private static NetworkInterface currentInterface;
    private static InetAddress inetAddress;
    private static InetAddress currentAddress;
    private static WifiManager wifiManager;
    private static WifiManager currentWifiManager;
    private static WifiInfo wifiInfo;
    private static WifiInfo currentWifiInfo;
    private static String ipAddress;
    private static String currentIpAddress;

    // Uses the context stored by getNetworkIp
    public static String getLocalIp(Context ctx) {
        // The context is the one stored in networkContext by getNetworkIp. If that was never set,
        // the call below throws a NullPointerException, the outer catch handles it, and the
        // fallback string is returned.
        Context queryContext = ipContext = networkContext;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) queryContext.getSystemService(StringDecoder.decode("")))
                    .getActiveNetworkInfo();
            networkInfo = activeNetworkInfo;
            currentNetworkInfo = activeNetworkInfo;
            // Only a connected active network is examined; anything else falls through to the
            // fallback string.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // On mobile data, every interface is scanned and the first address that is IPv4
                // and not loopback is returned. IPv6 addresses are skipped. A SocketException ends
                // the scan and leads to the fallback.
                if (currentNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                            NetworkInterface ni = en.nextElement();
                            networkInterface = ni;
                            currentInterface = ni;
                            for (Enumeration<InetAddress> enumerationInetAddress = ni.getInetAddresses(); enumerationInetAddress.hasMoreElements(); ) {
                                InetAddress address = enumerationInetAddress.nextElement();
                                inetAddress = address;
                                currentAddress = address;
                                if (!address.isLoopbackAddress() && currentAddress instanceof Inet4Address) {
                                    return currentAddress.getHostAddress();
                                }
                            }
                        }
                    } catch (SocketException ignored) {
                    }
                } else if (currentNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // On Wi-Fi, the address comes from the connection info as a packed int and is
                    // turned into text by formatIp. Any other network type returns the fallback.
                    WifiManager manager = (WifiManager) ipContext.getSystemService(StringDecoder.decode(""));
                    wifiManager = manager;
                    currentWifiManager = manager;
                    WifiInfo info = manager.getConnectionInfo();
                    wifiInfo = info;
                    currentWifiInfo = info;
                    String ip = formatIp(info.getIpAddress());
                    ipAddress = ip;
                    currentIpAddress = ip;
                    return ip;
                }
            }
        } catch (Exception ignored) {
        }
        return StringDecoder.decode("");
    }

    public static String getNetworkIp(Context context) {
        networkContext = context;
        return getLocalIp(context);
    }

    private static int ipNumber;
    private static int ipValue;

    // Formats the value stored by formatIp
    private static String formatIpNumber(int ipAddr) {
        // Uses ipNumber, stored by formatIp, rather than the parameter. The first octet sits in
        // the lowest byte, so shifts of 0, 8, 16 and 24 yield the octets in dotted order. For
        // example, 0x0100A8C0 gives 192, 168, 0, 1, joined by the decoded separator. The final
        // mask keeps the top octet in 0 to 255 even when the arithmetic shift carries the sign
        // bit.
        ipValue = ipNumber;
        return (ipValue & 0xFF)
                + StringDecoder.decode("") + ((ipValue >> 8) & 0xFF)
                + StringDecoder.decode("") + ((ipValue >> 16) & 0xFF)
                + StringDecoder.decode("") + (ipValue >> 24 & 0xFF);
    }

    public static String formatIp(int ipAddress) {
        ipNumber = ipAddress;
        return formatIpNumber(ipAddress);
    }

    /**
     * brand is cleared first so that appendBasics starts the buffer from an empty value. That
     * makes each call rebuild the summary instead of appending to the previous one. appendBasics
     * must run before the += lines, because it is the step that assigns buffer.
     */
    protected static void collectInfo(Context context) {
        collectContext = context;
        brand = "";
        appendBasics(context, "");
        buffer += (getOsVersion() + "\n");
        appendInfo(collectContext, brand);
        buffer += (getMacAddress() + "\n");
        // Uses infoContext, set by buildInfo, and adds no trailing newline.
        buffer += getSsidExtra(infoContext);
    }

    protected static void appendInfo(Context context, String brand) {
        // Goes through getNetworkIp so that networkContext is set before getLocalIp reads it.
        buffer += (getNetworkIp(infoContext) + "\n");
    }

    public static String getMacAddress() {
        return getMac();
    }

    private static String macAddress;
    private static String currentMacAddress;
    private static StringBuffer macBuffer;
    private static NetworkInterface macInterface;
    private static NetworkInterface currentMacInterface;
    private static byte[] mac;
    private static byte[] hardwareAddress;

    public static String readMacAddress(String interfaceName) {
        // Starts from macAddress, which getMac sets to null before calling.
        currentMacAddress = macAddress;
        macBuffer = stringBuffer = new StringBuffer();
        macInterface = null;
        currentMacInterface = null;
        try {
            // Looks up one decoded interface name, then a second if the first does not exist. If
            // neither exists, the fallback string is returned.
            currentMacInterface = NetworkInterface.getByName(StringDecoder.decode(""));
            if (currentMacInterface == null) {
                currentMacInterface = NetworkInterface.getByName(StringDecoder.decode(""));
            }
            if (currentMacInterface == null) {
                return StringDecoder.decode("");
            }
            byte[] address = currentMacInterface.getHardwareAddress();
            mac = address;
            hardwareAddress = address;
            // An interface without a hardware address also returns the fallback string.
            if (address == null) {
                return StringDecoder.decode("");
            }
            // Each byte is formatted with the decoded pattern. Afterwards the single last
            // character of the joined text is removed, but only when the text is not empty.
            for (byte b : address) {
                macBuffer.append(String.format(StringDecoder.decode(""), b));
            }
            if (macBuffer.length() > 0) {
                macBuffer.deleteCharAt(macBuffer.length() - 1);
            }
            currentMacAddress = macBuffer.toString();
            return currentMacAddress;
        } catch (SocketException e) {
            return StringDecoder.decode("");
        }
    }

    public static String getMac() {
        macAddress = null;
        return readMacAddress(null);
    }

    private static Context ssidContext;
    private static Context wifiContext;
    private static WifiManager ssidWifiManager;
    private static WifiManager currentSsidWifiManager;
    private static WifiInfo ssidWifiInfo;
    private static WifiInfo currentSsidWifiInfo;
    private static ConnectivityManager ssidConnectivityManager;
    private static ConnectivityManager currentSsidConnectivityManager;
    private static NetworkInfo ssidNetworkInfo;
    private static NetworkInfo currentSsidNetworkInfo;

    // Uses the context stored by getSsidExtra
    private static String getWifiExtraInfo(Context context) {
        // The context comes from ssidContext, which getSsidExtra stores.
        Context queryContext = wifiContext = ssidContext;
        try {
            WifiManager manager = (WifiManager) queryContext.getApplicationContext().getSystemService(StringDecoder.decode(""));
            ssidWifiManager = manager;
            currentSsidWifiManager = manager;
            WifiInfo info = manager.getConnectionInfo();
            ssidWifiInfo = info;
            currentSsidWifiInfo = info;
            // If there is no connection info, ssid stays "" and is still compared against the
            // decoded value below.
            String ssid = "";
            if (info != null) {
                ssid = info.getSSID();
            }
            // When the SSID matches the decoded value (case-insensitive), the active network's
            // extra info is used instead. With no active network the call throws, and the catch
            // returns the fallback string.
            if ((StringDecoder.decode("")).equalsIgnoreCase(ssid)) {
                ConnectivityManager connectivity = (ConnectivityManager) wifiContext.getApplicationContext().getSystemService(StringDecoder.decode(""));
                ssidConnectivityManager = connectivity;
                currentSsidConnectivityManager = connectivity;
                NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
                ssidNetworkInfo = activeNetworkInfo;
                currentSsidNetworkInfo = activeNetworkInfo;
                ssid = activeNetworkInfo.getExtraInfo();
            }
            return ssid;
        } catch (Exception e) {
            return StringDecoder.decode("");
        }
    }

    private static String getSsidExtra(Context context) {
        ssidContext = context;
        return getWifiExtraInfo(context);
    }

    private static void appendBasics(Context context, String brand) {
        // Starts from the static field DeviceInfo.brand, not the parameter. collectInfo sets that
        // field to "" first.
        buffer = DeviceInfo.brand;
        buffer += (getBrandName() + "\n");
        buffer += (getModelName() + "\n");
        buffer += (getLanguage2() + "\n");
    }

}
