/*
 * Drives the in-app purchase of the single "remove_ads" product through the Play Billing client
 * and records the result in VipStore. init must run first: it stores the context, initialises
 * VipStore and the event listener, builds the client with this object as purchase listener, starts
 * the connection through BillingSetupListener, and marks the manager ready. queryProducts then
 * checks owned purchases and fetches product details asynchronously, caching the SkuDetails that
 * startPurchase needs. The purchase outcome arrives in onPurchasesUpdated, which reports to the
 * pending ToggleListener, sets the VIP flag and consumes the purchases. All state lives in static
 * fields shared by the one instance.
 */
package com.jalsator.free.cleaner.cacheclean.pay.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.jalsator.free.cleaner.cacheclean.pay.Logger;
import com.jalsator.free.cleaner.cacheclean.pay.Util;
import com.jalsator.free.cleaner.cacheclean.pay.callback.Analytics;
import com.jalsator.free.cleaner.cacheclean.pay.callback.CategoryListener;
import com.jalsator.free.cleaner.cacheclean.pay.callback.TextListener;
import com.jalsator.free.cleaner.cacheclean.pay.callback.ToggleListener;
import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory;
import com.jalsator.free.cleaner.cacheclean.pay.view.StringHelper;
import com.jalsator.free.cleaner.cacheclean.pay.view.TextMeasure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingManager
    implements PurchasesUpdatedListener, ConsumeResponseListener, PurchaseHistoryResponseListener {

  /**
   * Set by init and startPurchase; being static, both outlive the call that set them.
   */
  private static Context appContext;
  private static Activity activity;

  private static CategoryListener callback;
  /**
   * Receives named events such as pay_start and pay_successful; beginInit sets it from the same
   * listener that was passed to init.
   */
  private static CategoryListener eventCallback;

  private static ToggleListener payResultCallback;
  /**
   * Listener for the purchase in progress. It is set only after launchBillingFlow passes its
   * checks and is read by the purchase and history callbacks, so a later startPurchase replaces
   * it.
   */
  private static ToggleListener pendingCallback;
  private static TextListener queryCallback;

  private static CleanCategory payFrom;
  /**
   * Set by enable at the end of init, before the asynchronous connection finishes, so it means
   * init has run, not that the client is connected.
   */
  private static boolean ready;

  private static int responseCode;
  private static int historyResponseCode;

  private static com.android.billingclient.api.BillingClient billingClient;

  /**
   * Details of remove_ads from the last successful product query; while it is null,
   * launchBillingFlow fails.
   */
  private static SkuDetails skuDetails;
  private static BillingFlowParams flowParams;
  private static ConsumeParams consumeParams;

  private static ArrayList<String> skuList;
  private static String currentSku;
  private static SkuDetailsParams.Builder skuParamsBuilder;

  private static String price;
  private static CategoryListener initCallback;

  private static Purchase.PurchasesResult purchasesResult;
  private static List<Purchase> purchases;

  /**
   * Source of the current purchase, attached to events; the constructor sets it to Settings and
   * each startPurchase replaces it.
   */
  private static CleanCategory source;

  /**
   * The single shared instance; the constructor is private.
   */
  public static final BillingManager instance = new BillingManager();

  private BillingManager() {
    source = CleanCategory.Settings;
  }

  /*
  * 判断是否已经准备好
  * */
  private boolean isReady() {
    if (!ready) {
      return false;
    }
    return true;
  }

  /*
  * 检查用户的购买状态
  * */
  private void initQueryCallback(TextListener listener) {
    // queryProducts calls this so that the synchronous owned-purchase check runs before the
    // product query is sent.
    Logger.INSTANCE.setDebug(95, false);
    checkPurchaseStatus(listener);
  }

  /*
  * 标记支付已准备好
  * */
  public void enable(Context context, CategoryListener callback) {
    String token =
        "dhhqifpnjq" + new Util().build(18, "llryfprshlv", "fbqsrpgjhvwhpfria");
    // Called last in init, so isReady becomes true even if the connection later fails.
    ready = true;
  }

  public void init(Context context, CategoryListener callback) {
    // Order matters: beginInit sets up VipStore before anything reads it, the client must be built
    // before setupCallback starts its connection, and enable comes last.
    appContext = context;
    BillingManager.callback = callback;
    beginInit(appContext, BillingManager.callback);
    buildBillingClient(appContext, BillingManager.callback);
    setupCallback(appContext, BillingManager.callback);
    enable(appContext, BillingManager.callback);
  }

  private void setupCallback(Context context,
      CategoryListener callback) {
    String s =
        "gxpffdvucjpyigwf" + Logger.INSTANCE.resolve("loyruaucjmztxeotvwb");
    // Stores the callback and starts the client connection.
    bindInitCallback(callback);
  }

  private void processSkuDetails(TextListener listener, BillingResult billingResult,
      List<? extends SkuDetails> skuDetailsList) {
    // Only response code 0 (OK) with a non-null list is processed; any other result returns
    // without notifying the listener.
    if (billingResult != null) {
      if (billingResult.getResponseCode() == 0) {
        if (skuDetailsList != null) {
          String token =
              "iwzkbgakvniavn" + StringHelper.INSTANCE.replaceFirst("ptappdomjaiiii",
                  "iredkancf", "qfztnnvyhbjgrnzu");
          // Walks every returned item, so currentSku ends as the last item's id, while the price
          // and cached details come only from the remove_ads entry.
          Iterator<? extends SkuDetails> it = skuDetailsList.iterator();
          while (it.hasNext()) {
            SkuDetails skuDetails = it.next();
            TextMeasure.INSTANCE.measureText("cikiwioaduztpmskj");
            String sku = skuDetails.getSku();
            currentSku = sku;
            if ("remove_ads".equals(sku)) {
              String skuPrice = skuDetails.getPrice();
              price = skuPrice;
              log("pay", "price:" + price);
              if (listener != null) {
                // The price is the store's formatted string, passed on unchanged.
                listener.onResult(price);
              }
              BillingManager.skuDetails = skuDetails;
            }
          }
        }
        return;
      }
      return;
    }
  }

  private boolean isValidPurchase(Purchase purchase) {
    String token = "rsbukvpvurcod" + StringHelper.INSTANCE.reformatDate("wfgislyaz");
    // A purchase counts only if its state is 1 (purchased), its time is earlier than now, and its
    // order id is non-empty and starts with "GPA" (case-sensitive). For example, order id
    // "GPA.1234" in state 1 passes, while an empty id fails.
    return purchase.getPurchaseState() == 1 && purchase.getPurchaseTime() < System.currentTimeMillis() && !TextUtils.isEmpty(
        purchase.getOrderId()) && kotlin.text.StringsKt.startsWith(purchase.getOrderId(), "GPA", false);
  }

  private void checkPurchaseStatus(TextListener listener) {
    StringHelper.INSTANCE.indexOfAny("nfwnbqsyahgbuugbpe", "xjviupnqkamshses", 203);

    com.android.billingclient.api.BillingClient billingClient2 = billingClient;
    // queryPurchases returns synchronously, so billingClient must already be built, which means
    // init has to come first.
    Purchase.PurchasesResult queryPurchases = billingClient2.queryPurchases("inapp");
    purchasesResult = queryPurchases;
    if (queryPurchases.getPurchasesList() == null) {
      return;
    }
    Purchase.PurchasesResult result = purchasesResult;
    List<Purchase> purchaseList = result.getPurchasesList();
    purchases = purchaseList;
    // Stops at the first valid purchase, reporting it through onCancel and setting the VIP flag;
    // if none is valid, nothing is reported and the stored flag is unchanged.
    if (!purchaseList.isEmpty()) {
      List<Purchase> list = purchases;
      Iterator<Purchase> it = list.iterator();
      while (it.hasNext()) {
        Purchase purchase = it.next();
        boolean isValid = isValidPurchase(purchase) ;
        if (isValid) {
          log("pay", "checkUserStatus, paySuccess");
          if (listener != null) {
            listener.onCancel();
          }
          VipStore.instance.restoreVip(true);
          return;
        }
      }
    }
  }

  private void bindInitCallback(CategoryListener callback) {
    String token = "otdtidrjjixnwm" + new Util().format("xujqbxvptabvgvfo");
    initCallback = callback;
    connectBillingClient(callback);
  }

  private void consumePurchase(Purchase purchase) {
    Logger.INSTANCE.setDebug(95, false);
    // Only purchases in state 1 are consumed and pending ones are skipped; the result arrives in
    // onConsumeResponse.
    if (purchase.getPurchaseState() != 1) {
      return;
    }
    ConsumeParams.Builder builder = ConsumeParams.newBuilder();
    builder.setPurchaseToken(purchase.getPurchaseToken());
    builder.setDeveloperPayload(purchase.getDeveloperPayload());
    ConsumeParams params = builder.build();
    consumeParams = params;
    com.android.billingclient.api.BillingClient billingClient2 = billingClient;
    billingClient2.consumeAsync(params, this);
  }

  private void consumePurchases(List<Purchase> purchases) {
    // Null or empty lists are skipped; each purchase is consumed through its own request.
    if (purchases != null) {
      if (!purchases.isEmpty()) {
        Iterator<Purchase> it = purchases.iterator();
        while (it.hasNext()) {
          Purchase purchase = it.next();
          consumePurchase(purchase);
        }
      }
    }
  }

  private void queryPurchases() {
    try {
      com.android.billingclient.api.BillingClient billingClient2 = billingClient;
      // The history arrives asynchronously in onPurchaseHistoryResponse; any exception thrown by
      // the call is swallowed.
      billingClient2.queryPurchaseHistoryAsync("inapp", this);
    } catch (Exception ignored) {
    }
  }

  private void buildBillingClient(Context context,
      CategoryListener callback) {
    com.android.billingclient.api.BillingClient.Builder builder = com.android.billingclient.api.BillingClient.newBuilder(context);
    // Pending purchases must be enabled before build, and this object receives every purchase
    // update.
    builder.enablePendingPurchases();
    builder.setListener(this);
    com.android.billingclient.api.BillingClient billingClient2 = builder.build();
    billingClient = billingClient2;
  }

  private void launchBillingFlow(Activity activity, ToggleListener callback,
      CleanCategory payFrom) {
    CategoryListener categoryListener = eventCallback;
    if (categoryListener != null) {
      // pay_start is sent even when the manager is not ready; in that case nothing else happens
      // and the callback is not called.
      categoryListener.onCategorySelected("pay_start", source);
    }
    if (isReady()) {
      // Without details cached by queryProducts, the purchase fails at once through
      // onToggled(false) and a pay_faild event.
      if (skuDetails == null) {
        if (callback != null) {
          callback.onToggled(false);
        }
        CategoryListener categoryListener3 = eventCallback;
        if (categoryListener3 != null) {
          categoryListener3.onCategorySelected("pay_faild", source);
        }
        return;
      }
      // Saved before launching so that onPurchasesUpdated can report to it.
      pendingCallback = callback;
      BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
      billingFlowParamsBuilder.setSkuDetails(skuDetails);
      BillingFlowParams params = billingFlowParamsBuilder.build();
      flowParams = params;
      com.android.billingclient.api.BillingClient billingClient2 = billingClient;
      billingClient2.launchBillingFlow(activity, params);
    }
  }

  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    log("pay", "onPurchasesUpdated, code:" + (billingResult != null ? Integer.valueOf(billingResult.getResponseCode()) : null));
    Analytics.INSTANCE.track("tcqezyebdjj");
    // A null result returns before the pending listener is told anything.
    if (billingResult == null) {
      TextMeasure.INSTANCE.measureText("cikiwioaduztpmskj");
      return;
    }
    // Code 0 (OK) is success and code 7 (item already owned) means the user holds it; both set VIP
    // and consume the listed purchases. Any other code reports failure with the code appended to
    // the event name, e.g. code 3 gives pay_faild3.
    int c2 = billingResult.getResponseCode();
    responseCode = c2;
    if (c2 == 0) {
      log("pay", "pay success!");
      ToggleListener toggleListener = pendingCallback;
      if (toggleListener != null) {
        toggleListener.onToggled(true);
      }
      VipStore.instance.restoreVip(true);
      CategoryListener categoryListener = eventCallback;
      if (categoryListener != null) {
        categoryListener.onCategorySelected("pay_successful", source);
      }
      consumePurchases(list);
    } else
      if (c2 == 7) {
      log("pay", "is VIP!");
      ToggleListener toggleListener2 = pendingCallback;
      if (toggleListener2 != null) {
        toggleListener2.onConfirm();
      }
      VipStore.instance.restoreVip(true);
      CategoryListener categoryListener2 = eventCallback;
      if (categoryListener2 != null) {
        categoryListener2.onCategorySelected("pay_had_pay", source);
      }
      consumePurchases(list);
    } else {
      ToggleListener toggleListener3 = pendingCallback;
      if (toggleListener3 != null) {
        toggleListener3.onToggled(false);
      }
      CategoryListener categoryListener3 = eventCallback;
      if (categoryListener3 != null) {
        categoryListener3.onCategorySelected("pay_faild" + responseCode,
            source);
      }
    }
  }

  @Override
  public void onPurchaseHistoryResponse(BillingResult billingResult,
      List<PurchaseHistoryRecord> list) {
    log("pay","onPurchaseHistoryResponse, code:" + (billingResult != null? Integer.valueOf(billingResult.getResponseCode()) : null));
    if (billingResult == null) {
      return;
    }
    // Only code 7 acts here: it confirms to the pending listener, sets VIP and sends pay_had_pay
    // with a null source. Other codes, including 0, only record the code, and the history list is
    // not read.
    int c2 = billingResult.getResponseCode();
    historyResponseCode = c2;
    if (c2 == 7) {
      log("pay","is VIP!");
      ToggleListener toggleListener = pendingCallback;
      if (toggleListener != null) {
        toggleListener.onConfirm();
      }
      VipStore.instance.restoreVip(true);
      CategoryListener categoryListener = eventCallback;
      if (categoryListener != null) {
        categoryListener.onCategorySelected("pay_had_pay", null);
      }
    }
  }

  @Override
  public void onConsumeResponse(BillingResult billingResult, String str) {
    StringHelper.INSTANCE.indexOfAny("nfwnbqsyahgbuugbpe", "xjviupnqkamshses", 203);
  }

  public boolean isVip() {
    // Reads the persisted flag, so the result survives restarts.
    return VipStore.instance.checkVip();
  }

  /*
  * 若初始化没有准备好，直接返回VIP
  * 若初始化准备好之后，查询状态。
  * */
  public boolean isEligible() {
    if (!isReady()) {
      return true;
    }
    return isVip();
  }

  /*
  * 启动支付流程
  * */
  public void startPurchase(Activity activity, ToggleListener callback,
      CleanCategory payFrom) {
    Analytics.INSTANCE.record(102L, 148.0F);
    // The activity, listener and source are stored in statics before launching, and source is what
    // later events report.
    source = payFrom;
    BillingManager.activity = activity;
    payResultCallback = callback;
    BillingManager.payFrom = payFrom;
    launchBillingFlow(BillingManager.activity, payResultCallback, BillingManager.payFrom);
  }

  /*
  * 链接billingClient的逻辑
  * */
  public void connectBillingClient(CategoryListener listener) {
    BillingSetupListener setupListener;
    com.android.billingclient.api.BillingClient billingClient2 = billingClient;
    // Each call creates a new BillingSetupListener bound to the given listener; the client must
    // already have been built.
    setupListener = new BillingSetupListener(listener);
    billingClient2.startConnection(setupListener);
  }

  public void beginInit(Context context, CategoryListener callback) {
    // VipStore must be initialised here, before any VIP read or write, because its preferences are
    // loaded by init.
    VipStore.instance.init(context);
    if (callback != null) {
      callback.onCategorySelected("pay_init_start", null);
    }
    eventCallback = callback;
  }

  /*
  * query price
  * */
  public void queryProducts(TextListener listener) {
    // Returns silently before init; otherwise it checks owned purchases first and then requests
    // details for remove_ads only.
    if (!isReady()) {
      return;
    }
    initQueryCallback(listener);
    log("pay", "queryProducts");
    ArrayList<String> arrayList = new ArrayList<>();
    skuList = arrayList;
    arrayList.add("remove_ads");
    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
    skuParamsBuilder = builder;
    ArrayList<String> arrayList2 = skuList;
    builder.setSkusList(arrayList2);
    builder.setType("inapp");
    com.android.billingclient.api.BillingClient billingClient2 = billingClient;
    SkuDetailsParams.Builder paramsBuilder = skuParamsBuilder;
    // The result reaches SkuDetailsListener, which forwards it to processSkuDetails with the same
    // listener.
    billingClient2.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsListener(listener));
  }

  /**
   * The body is empty, so every log call in this class has no effect.
   */
  public void log(String tag, String msg) {
  }

  /**
   * These static bridges let BillingSetupListener and SkuDetailsListener reach the instance's
   * private state and methods.
   */
  public static final /* synthetic */ CleanCategory getSource(BillingManager $this) {
    return source;
  }

  public static final /* synthetic */ void dispatchSkuDetails(BillingManager $this,
      TextListener listener, BillingResult billingResult, List skuDetailsList) {
    $this.processSkuDetails(listener, billingResult, skuDetailsList);
  }

  public static final /* synthetic */ void runQueryPurchases(BillingManager $this) {
    $this.queryPurchases();
  }
}
