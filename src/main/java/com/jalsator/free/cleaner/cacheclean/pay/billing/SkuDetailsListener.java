package com.jalsator.free.cleaner.cacheclean.pay.billing;

import c.k.h;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.n;
import com.android.billingclient.api.p;
import com.jalsator.free.cleaner.cacheclean.pay.callback.TextListener;

import java.util.List;

final class SkuDetailsListener implements p {

  final TextListener listener;

  @Override // com.android.billingclient.api.p
  public final void a(e_2 billingResult,
      List<n> list) {
    if (list != null) {
      BillingManager.dispatchSkuDetails(BillingManager.instance, listener, billingResult, h.y(list));
      return;
    }
  }

  SkuDetailsListener(TextListener callback) {
    this.listener = callback;
  }
}
