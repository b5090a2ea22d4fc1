package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Google Play Billing 2.x's BillingClient (com.android.billingclient:billing), a store service that
 * can't be had. It connects at once (OK), gives each product asked for with the fixed {@link #TEST_PRICE}, and
 * answers unpaid: no purchases, no history, and a purchase flow ends USER_CANCELED, since no one can pay here.
 * Only a test's own {@link #setPurchaseForTest} makes the user own a product: then queryPurchases and the
 * history list it, a purchase flow for it answers ITEM_ALREADY_OWNED, and consuming it removes it. Answers
 * to the listeners are posted on the main looper, as the library's are.
 */
public class BillingClient {

    /** The price of every product the stand-in describes. */
    public static final String TEST_PRICE = "$0.99";

    /** The product kinds. */
    public @interface SkuType {
        String INAPP = "inapp";
    }

    /** The answer codes of {@link BillingResult#getResponseCode()}. */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    private static Purchase testPurchase;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * For tests only: makes the user own this purchase (an in-app product), or nothing when null. Nothing in
     * the app calls it.
     */
    public static synchronized void setPurchaseForTest(Purchase purchase) {
        testPurchase = purchase;
    }

    private static synchronized Purchase ownedPurchase() {
        return testPurchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        connected = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(new org.json.JSONObject().put("productId", sku)
                        .put("type", params.getSkuType()).put("price", TEST_PRICE).toString()));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        final boolean ok = connected;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
                } else {
                    listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
                }
            }
        });
    }

    /**
     * Launches nothing: the outcome goes to the PurchasesUpdatedListener, USER_CANCELED, or ITEM_ALREADY_OWNED
     * for a product a test has set as owned.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            notifyPurchasesUpdated(BillingResponseCode.SERVICE_DISCONNECTED);
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        Purchase owned = ownedPurchase();
        SkuDetails sku = params.getSkuDetails();
        boolean alreadyOwned = owned != null && sku != null && sku.getSku().equals(owned.getSku());
        notifyPurchasesUpdated(alreadyOwned ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED);
        return result(BillingResponseCode.OK);
    }

    private void notifyPurchasesUpdated(final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(result(code), null);
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        Purchase owned = ownedPurchase();
        List<Purchase> list = owned != null && SkuType.INAPP.equals(skuType)
                ? Collections.singletonList(owned) : Collections.<Purchase>emptyList();
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>(list));
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        Purchase owned = ownedPurchase();
        if (owned != null && SkuType.INAPP.equals(skuType)) {
            try {
                records.add(new PurchaseHistoryRecord(owned.getOriginalJson(), owned.getSignature()));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        final boolean ok = connected;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records);
                } else {
                    listener.onPurchaseHistoryResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
                }
            }
        });
    }

    /** Consuming the owned purchase (matched by token) removes it; anything else is not owned. */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            if (!connected) {
                code = BillingResponseCode.SERVICE_DISCONNECTED;
            } else if (testPurchase != null && testPurchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                testPurchase = null;
                code = BillingResponseCode.OK;
            }
        }
        final int answer = code;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result(answer), params.getPurchaseToken());
            }
        });
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
