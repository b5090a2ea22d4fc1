/*
 * Tests the remove-ads purchase: Home's entry and PayDialog, BillingManager's eligibility check,
 * the VIP flag kept by VipStore, and AdHelper.isProUser following that flag.
 * BillingClient.setPurchaseForTest is a static call that decides which purchase the client
 * reports. It is cleared before and after each test so that no purchase carries over into another
 * test. Purchases are built by purchase() from JSON, and after each asynchronous step idle() moves
 * the main looper one frame on so that billing callbacks and dialog changes arrive before the next
 * assertion.
 */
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
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.main.HomeActivity;
import com.jalsator.free.cleaner.cacheclean.pay.billing.BillingManager;
import com.jalsator.free.cleaner.cacheclean.pay.billing.VipStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The remove-ads entry, PayDialog and BillingManager over the billing stand-in, which answers unpaid
 * unless the test sets a purchase; VipStore and the gate (BillingManager.isEligible) behind
 * AdHelper's scan ad.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * The Robolectric application, passed straight to BillingManager.init and VipStore.init by the
     * tests that don't start the app.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The purchase is set through a static call, so it is cleared here before each test.
        BillingClient.setPurchaseForTest(null);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // It is cleared again after each test so that the last purchase set doesn't reach tests
        // run later.
        BillingClient.setPurchaseForTest(null);
    }

    /** Home's remove-ads entry shows the price once billing (connected by VApp) answers, and opens PayDialog. */
    @Test
    public void entryShowsPriceDialogBuysOnlyAnOwnedPurchase() throws Exception {
        StartSupport.startedApp();
        AppConfig.INSTANCE.markPoliceReaded();
        // Frames follow the clock, so Home's endless animations don't keep idle() busy.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The price reaches Home only after billing has answered, so the main looper runs first.
        idle();
        View entry = activity.findViewById(R.id.noAdBtn);
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertEquals(BillingClient.TEST_PRICE, ((TextView) activity.findViewById(R.id.noAdPriceTv)).getText().toString());

        entry.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(BillingClient.TEST_PRICE, ((TextView) dialog.findViewById(R.id.priceTv)).getText().toString());
        // A pay click with no purchase set closes the dialog but leaves the entry visible and the
        // user not pro.
        dialog.findViewById(R.id.payBtn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertFalse(AdHelper.INSTANCE.isProUser());

        entry.performClick();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The purchase is set only after the second dialog is open, so this pay click is the one
        // that finds it.
        BillingClient.setPurchaseForTest(purchase("GPA.3301-2201", 0));
        dialog.findViewById(R.id.payBtn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // An owned purchase hides the entry and sets both VipStore's flag and AdHelper's pro
        // state.
        assertEquals(View.GONE, entry.getVisibility());
        assertTrue(VipStore.instance.isVip());
        assertTrue(AdHelper.INSTANCE.isProUser());
    }

    @Test
    public void unpaidStaysUnpaidAcrossStarts() {
        // With no purchase set, neither the first init nor a query makes the user eligible; the
        // second init is a new start and still finds no VIP.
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
        // A purchased state with an order id starting "TEST." is expected not to make the user
        // eligible.
        BillingClient.setPurchaseForTest(purchase("TEST.1", 0));
        BillingManager.instance.queryProducts(null);
        idle();
        assertFalse(BillingManager.instance.isEligible());
        // A "GPA." order in state 4 is still not eligible.
        BillingClient.setPurchaseForTest(purchase("GPA.1", 4));
        BillingManager.instance.queryProducts(null);
        idle();
        assertFalse(BillingManager.instance.isEligible());

        // Only the "GPA." order in state 0 passes the eligibility check.
        BillingClient.setPurchaseForTest(purchase("GPA.1", 0));
        BillingManager.instance.queryProducts(null);
        idle();
        assertTrue(BillingManager.instance.isEligible());
        // With the purchase cleared, a fresh VipStore.init still reports VIP, so the flag is kept
        // by VipStore itself and doesn't depend on the client reporting the purchase again.
        BillingClient.setPurchaseForTest(null);
        VipStore.instance.init(app);
        assertTrue(VipStore.instance.isVip());
    }

    /** A store purchase of remove_ads; state 0 is purchased, 4 pending. */
    private static Purchase purchase(String orderId, int state) throws Exception {
        // orderId "GPA.1" with state 0 gives
        // {"orderId":"GPA.1","productId":"remove_ads","purchaseTime":1000,"purchaseState":0,"purchaseToken":"token-GPA.1"};
        // the token is built from the order id, so each order has its own token. The Purchase
        // constructor throws JSONException on malformed JSON.
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"remove_ads\",\"purchaseTime\":1000,"
                + "\"purchaseState\":" + state + ",\"purchaseToken\":\"token-" + orderId + "\"}", "signature");
    }

    /** Runs the main looper a frame on, so that a layout pass after a click lets the queue go on. */
    private static void idle() {
        // idleFor runs every task due within the next 16 ms, so callbacks posted with a longer
        // delay wait for a later call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
}
