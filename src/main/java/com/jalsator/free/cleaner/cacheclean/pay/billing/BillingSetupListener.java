/*
 * Receives the result of the connection that BillingManager.connectBillingClient starts and
 * reports it to the listener given at construction. On code 0 it reports success and starts the
 * asynchronous purchase history query; on any other code, or when the service disconnects, it
 * reports failure. Each event carries the source currently held by BillingManager.
 */
package com.jalsator.free.cleaner.cacheclean.pay.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.jalsator.free.cleaner.cacheclean.pay.callback.Analytics;
import com.jalsator.free.cleaner.cacheclean.pay.callback.CategoryListener;

public final class BillingSetupListener
    implements BillingClientStateListener {

  final CategoryListener callback;
  private String token;

  BillingSetupListener(CategoryListener callback) {
    this.callback = callback;
    token = Analytics.INSTANCE.lookup("ukdfwyoygaf");
    String joined = "oedmscfpsznk" + token;
  }

  @Override // com.android.billingclient.api.BillingClientStateListener
  public void onBillingSetupFinished(BillingResult billingResult) {
    // A status change and a named event are both sent, each skipped when the listener is null.
    if (billingResult.getResponseCode() == 0) {
      CategoryListener categoryListener = callback;
      if (categoryListener != null) {
        categoryListener.onStatusChanged(true, billingResult.getResponseCode());
      }
      CategoryListener categoryListener2 = callback;
      if (categoryListener2 != null) {
        categoryListener2.onCategorySelected("pay_init_successful", BillingManager.getSource(BillingManager.instance));
      }
      // History is queried only after a successful connection, since the client cannot serve
      // requests before then.
      BillingManager.runQueryPurchases(BillingManager.instance);
      return;
    }
    CategoryListener categoryListener3 = callback;
    if (categoryListener3 != null) {
      categoryListener3.onStatusChanged(false, billingResult.getResponseCode());
    }
    CategoryListener categoryListener4 = callback;
    if (categoryListener4 != null) {
      categoryListener4.onCategorySelected("pay_init_failed", BillingManager.getSource(BillingManager.instance));
    }
  }

  @Override // com.android.billingclient.api.BillingClientStateListener
  public void onBillingServiceDisconnected() {
    CategoryListener categoryListener = callback;
    if (categoryListener != null) {
      // Reports -1 as the code because a disconnect carries no BillingResult; nothing here
      // reconnects, so another connectBillingClient call is needed.
      categoryListener.onStatusChanged(false, -1);
    }
    CategoryListener categoryListener2 = callback;
    if (categoryListener2 != null) {
      categoryListener2.onCategorySelected("pay_init_failed", BillingManager.getSource(BillingManager.instance));
    }
  }
}
