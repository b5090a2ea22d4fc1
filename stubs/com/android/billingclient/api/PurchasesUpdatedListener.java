package com.android.billingclient.api;

import java.util.List;

/**
 * Stands in for Google Play Billing 2.x (com.android.billingclient:billing), a store service that can't be had: hears the outcome of a purchase flow.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
