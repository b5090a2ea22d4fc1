package com.jalsator.free.cleaner.cacheclean.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.pay.billing.BillingManager;
import com.jalsator.free.cleaner.cacheclean.pay.billing.VipStore;
import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory;
import com.jalsator.free.cleaner.cacheclean.pay.popup.PayDialogManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J18: the remove-ads entry, PayDialog and BillingManager over the billing stand-in, which answers unpaid
 * unless the test sets a purchase; VipStore and the gate (BillingManager.isEligible) behind
 * AdHelper's scan ad.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        BillingClient.setPurchaseForTest(null);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BillingClient.setPurchaseForTest(null);
    }

    @Test
    public void entryShowsPriceDialogBuysOnlyAnOwnedPurchase() throws Exception {
        BillingManager.instance.init(app, null);
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View entry = new FrameLayout(activity);
        entry.setVisibility(View.GONE);
        TextView priceTv = new TextView(activity);
        PayDialogManager.instance.bindViews(entry, new TextView(activity), priceTv);
        idle();
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertEquals(BillingClient.TEST_PRICE, priceTv.getText().toString());

        Dialog dialog = openDialog(activity);
        assertEquals(BillingClient.TEST_PRICE, ((TextView) dialog.findViewById(R.id.priceTv)).getText().toString());
        dialog.findViewById(R.id.payBtn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertFalse(AdHelper.INSTANCE.isProUser());

        dialog = openDialog(activity);
        BillingClient.setPurchaseForTest(purchase("GPA.3301-2201", 0));
        dialog.findViewById(R.id.payBtn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, entry.getVisibility());
        assertTrue(VipStore.instance.isVip());
        assertTrue(AdHelper.INSTANCE.isProUser());
    }

    @Test
    public void unpaidStaysUnpaidAcrossStarts() {
        BillingManager.instance.init(app, null);
        idle();
        BillingManager.instance.queryProducts(null);
        idle();
        assertFalse(BillingManager.instance.isEligible());
        BillingManager.instance.init(app, null);
        idle();
        assertFalse(VipStore.instance.isVip());
        assertFalse(BillingManager.instance.isEligible());
    }

    @Test
    public void onlyAValidOwnedPurchaseMakesVipAndItIsKept() throws Exception {
        BillingManager.instance.init(app, null);
        idle();
        BillingClient.setPurchaseForTest(purchase("TEST.1", 0));
        BillingManager.instance.queryProducts(null);
        idle();
        assertFalse(BillingManager.instance.isEligible());
        BillingClient.setPurchaseForTest(purchase("GPA.1", 4));
        BillingManager.instance.queryProducts(null);
        idle();
        assertFalse(BillingManager.instance.isEligible());

        BillingClient.setPurchaseForTest(purchase("GPA.1", 0));
        BillingManager.instance.queryProducts(null);
        idle();
        assertTrue(BillingManager.instance.isEligible());
        BillingClient.setPurchaseForTest(null);
        VipStore.instance.init(app);
        assertTrue(VipStore.instance.isVip());
    }

    private Dialog openDialog(Activity activity) {
        PayDialogManager.instance.showPayDialog(activity, CleanCategory.Settings, null);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** A store purchase of remove_ads; state 0 is purchased, 4 pending. */
    private static Purchase purchase(String orderId, int state) throws Exception {
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"remove_ads\",\"purchaseTime\":1000,"
                + "\"purchaseState\":" + state + ",\"purchaseToken\":\"token-" + orderId + "\"}", "signature");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
