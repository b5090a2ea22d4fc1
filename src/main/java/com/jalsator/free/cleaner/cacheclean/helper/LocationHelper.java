package com.jalsator.free.cleaner.cacheclean.helper;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location state and address text helpers.
 */
public final class LocationHelper {

    /** Whether the GPS provider is switched on. */
    public final boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** A checksum of the address text: the sum of its character codes modulo 65536. */
    public final int computeAddressChecksum(String address) {
        int sum = 0;
        for (int i = 0; i < address.length(); i++) {
            sum = (sum + address.charAt(i)) & 0xFFFF;
        }
        return sum;
    }

    /** The address text trimmed, with runs of spaces made single. */
    public final String process(String address) {
        return address.trim().replaceAll(" +", " ");
    }
}
