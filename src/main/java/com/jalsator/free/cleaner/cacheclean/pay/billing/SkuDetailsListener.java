/*
 * Forwards product-details results from the billing client to BillingManager.processSkuDetails,
 * together with the TextListener that queryProducts supplied. A null list is dropped and the
 * listener hears nothing; otherwise the list is copied with Kotlin's toList before it is passed
 * on.
 */
package com.jalsator.free.cleaner.cacheclean.pay.billing;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.jalsator.free.cleaner.cacheclean.pay.callback.TextListener;

import java.util.List;

final class SkuDetailsListener implements SkuDetailsResponseListener {

  final TextListener listener;

  @Override // com.android.billingclient.api.SkuDetailsResponseListener
  public final void onSkuDetailsResponse(BillingResult billingResult,
      List<SkuDetails> list) {
    if (list != null) {
      BillingManager.dispatchSkuDetails(BillingManager.instance, listener, billingResult, CollectionsKt.toList(list));
      return;
    }
  }

  SkuDetailsListener(TextListener callback) {
    this.listener = callback;
  }
}
