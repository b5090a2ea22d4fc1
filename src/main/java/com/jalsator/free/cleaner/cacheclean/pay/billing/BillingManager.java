package com.jalsator.free.cleaner.cacheclean.pay.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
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
    implements m, h, l {

  private static Context appContext;
  private static Activity activity;

  private static CategoryListener callback;
  private static CategoryListener eventCallback;

  private static ToggleListener payResultCallback;
  private static ToggleListener pendingCallback;
  private static TextListener queryCallback;

  private static CleanCategory payFrom;
  private static boolean ready;

  private static int responseCode;
  private static int historyResponseCode;

  private static com.android.billingclient.api.b_2 billingClient;

  private static n skuDetails;
  private static d_2 flowParams;
  private static g consumeParams;

  private static ArrayList<String> skuList;
  private static String currentSku;
  private static o.b_2 skuParamsBuilder;

  private static String price;
  private static CategoryListener initCallback;

  private static i.a_2 purchasesResult;
  private static List<i> purchases;

  private static CleanCategory source;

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
    Logger.INSTANCE.setDebug(95, false);
    checkPurchaseStatus(listener);
  }

  /*
  * 标记支付已准备好
  * */
  public void enable(Context context, CategoryListener callback) {
    String token =
        "dhhqifpnjq" + new Util().build(18, "llryfprshlv", "fbqsrpgjhvwhpfria");
    ready = true;
  }

  public void init(Context context, CategoryListener callback) {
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
    bindInitCallback(callback);
  }

  private void processSkuDetails(TextListener listener, e_2 billingResult,
      List<? extends n> skuDetailsList) {
    if (billingResult != null) {
      if (billingResult.c() == 0) {
        if (skuDetailsList != null) {
          String token =
              "iwzkbgakvniavn" + StringHelper.INSTANCE.replaceFirst("ptappdomjaiiii",
                  "iredkancf", "qfztnnvyhbjgrnzu");
          Iterator<? extends n> it = skuDetailsList.iterator();
          while (it.hasNext()) {
            n skuDetails = it.next();
            TextMeasure.INSTANCE.measureText("cikiwioaduztpmskj");
            String sku = skuDetails.b();
            currentSku = sku;
            if ("remove_ads".equals(sku)) {
              String skuPrice = skuDetails.a();
              price = skuPrice;
              log("pay", "price:" + price);
              if (listener != null) {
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

  private boolean isValidPurchase(i purchase) {
    String token = "rsbukvpvurcod" + StringHelper.INSTANCE.reformatDate("wfgislyaz");
    return purchase.d() == 1 && purchase.e() < System.currentTimeMillis() && !TextUtils.isEmpty(
        purchase.b()) && c.s.h.l(purchase.b(), "GPA", false, 2, null);
  }

  private void checkPurchaseStatus(TextListener listener) {
    StringHelper.INSTANCE.indexOfAny("nfwnbqsyahgbuugbpe", "xjviupnqkamshses", 203);

    com.android.billingclient.api.b_2 billingClient2 = billingClient;
    i.a_2 queryPurchases = billingClient2.e("inapp");
    purchasesResult = queryPurchases;
    if (queryPurchases.a() == null) {
      return;
    }
    i.a_2 result = purchasesResult;
    List<i> purchaseList = result.a();
    purchases = purchaseList;
    if (!purchaseList.isEmpty()) {
      List<i> list = purchases;
      Iterator<i> it = list.iterator();
      while (it.hasNext()) {
        i purchase = it.next();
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

  private void consumePurchase(i purchase) {
    Logger.INSTANCE.setDebug(95, false);
    if (purchase.d() != 1) {
      return;
    }
    g.b_2 builder = g.e();
    builder.c(purchase.f());
    builder.b(purchase.a());
    g params = builder.a();
    consumeParams = params;
    com.android.billingclient.api.b_2 billingClient2 = billingClient;
    billingClient2.a(params, this);
  }

  private void consumePurchases(List<i> purchases) {
    if (purchases != null) {
      if (!purchases.isEmpty()) {
        Iterator<i> it = purchases.iterator();
        while (it.hasNext()) {
          i purchase = it.next();
          consumePurchase(purchase);
        }
      }
    }
  }

  private void queryPurchases() {
    try {
      com.android.billingclient.api.b_2 billingClient2 = billingClient;
      billingClient2.d("inapp", this);
    } catch (Exception ignored) {
    }
  }

  private void buildBillingClient(Context context,
      CategoryListener callback) {
    com.android.billingclient.api.b_2.b_3 builder = com.android.billingclient.api.b_2.c(context);
    builder.b();
    builder.c(this);
    com.android.billingclient.api.b_2 billingClient2 = builder.a();
    billingClient = billingClient2;
  }

  private void launchBillingFlow(Activity activity, ToggleListener callback,
      CleanCategory payFrom) {
    CategoryListener categoryListener = eventCallback;
    if (categoryListener != null) {
      categoryListener.onCategorySelected("pay_start", source);
    }
    if (isReady()) {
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
      pendingCallback = callback;
      d_2.b_2 billingFlowParamsBuilder = d_2.r();
      billingFlowParamsBuilder.b(skuDetails);
      d_2 params = billingFlowParamsBuilder.a();
      flowParams = params;
      com.android.billingclient.api.b_2 billingClient2 = billingClient;
      billingClient2.b(activity, params);
    }
  }

  @Override
  public void a(e_2 billingResult, List<i> list) {
    log("pay", "onPurchasesUpdated, code:" + (billingResult != null ? Integer.valueOf(billingResult.c()) : null));
    Analytics.INSTANCE.track("tcqezyebdjj");
    if (billingResult == null) {
      TextMeasure.INSTANCE.measureText("cikiwioaduztpmskj");
      return;
    }
    int c2 = billingResult.c();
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
  public void b(e_2 billingResult,
      List<k> list) {
    log("pay","onPurchaseHistoryResponse, code:" + (billingResult != null? Integer.valueOf(billingResult.c()) : null));
    if (billingResult == null) {
      return;
    }
    int c2 = billingResult.c();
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
  public void c(e_2 billingResult, String str) {
    StringHelper.INSTANCE.indexOfAny("nfwnbqsyahgbuugbpe", "xjviupnqkamshses", 203);
  }

  public boolean isVip() {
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
    com.android.billingclient.api.b_2 billingClient2 = billingClient;
    setupListener = new BillingSetupListener(listener);
    billingClient2.g(setupListener);
  }

  public void beginInit(Context context, CategoryListener callback) {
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
    if (!isReady()) {
      return;
    }
    initQueryCallback(listener);
    log("pay", "queryProducts");
    ArrayList<String> arrayList = new ArrayList<>();
    skuList = arrayList;
    arrayList.add("remove_ads");
    o.b_2 builder = o.e();
    skuParamsBuilder = builder;
    ArrayList<String> arrayList2 = skuList;
    builder.b(arrayList2);
    builder.c("inapp");
    com.android.billingclient.api.b_2 billingClient2 = billingClient;
    o.b_2 paramsBuilder = skuParamsBuilder;
    billingClient2.f(paramsBuilder.a(), new SkuDetailsListener(listener));
  }

  public void log(String tag, String msg) {
  }

  public static final /* synthetic */ CleanCategory getSource(BillingManager $this) {
    return source;
  }

  public static final /* synthetic */ void dispatchSkuDetails(BillingManager $this,
      TextListener listener, e_2 billingResult, List skuDetailsList) {
    $this.processSkuDetails(listener, billingResult, skuDetailsList);
  }

  public static final /* synthetic */ void runQueryPurchases(BillingManager $this) {
    $this.queryPurchases();
  }
}
