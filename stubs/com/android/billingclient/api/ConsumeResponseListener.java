package com.android.billingclient.api;

/**
 * Stands in for Google Play Billing 2.x (com.android.billingclient:billing), a store service that can't be had: hears the outcome of consuming a purchase.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
