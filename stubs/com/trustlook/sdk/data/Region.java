package com.trustlook.sdk.data;

/**
 * Stands in for the Trustlook SDK's service region (com.trustlook.sdk); plain stand-in.
 */
public enum Region {
    INTL
}
