package com.android.billingclient.api;

/**
 * Stands in for Google Play Billing 2.x (com.android.billingclient:billing), a store service that can't be had: hears how the connection to the store went.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
