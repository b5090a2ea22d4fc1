/*
 * Starts the real app and records every message the ad chain posts through one EventDispatcher
 * listener. Each test triggers one step (a show request, a loader result or a callback), drains
 * the main looper with idle() and then asserts. It checks the ordered TaskEvent kinds, what
 * CacheStore slots hold and the views the chain changes. The billing purchase hook is cleared
 * before the app starts and after each test, so only the VIP case sees a purchase.
 */
package com.jalsator.free.cleaner.cacheclean.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.CleanAction;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.CleanManager;
import com.jalsator.free.cleaner.cacheclean.lib.ads.AdChainLoader;
import com.jalsator.free.cleaner.cacheclean.lib.ads.AdLoader3;
import com.jalsator.free.cleaner.cacheclean.lib.ads.NativeAdCache;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.AdShowEvent;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.CacheStore;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.TaskEvent;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.RequestBuilder;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventDispatcher;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.MessageListener;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.ui.scan.AdSetup;
import com.jalsator.free.cleaner.cacheclean.lib.util.CallbackBridge;
import com.jalsator.free.cleaner.cacheclean.lib.util.StartupTask;
import com.jalsator.free.cleaner.cacheclean.pay.billing.BillingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lib/ layer as VApp starts it (AppInitializer.onAppCreate), AdHelper's scan ad and result-screen
 * banner through the event chain (CleanTaskManager, the slot state machine, ModuleLoader, the loaders,
 * CleanTaskDispatcher and the showers), and app events into the analytics logger.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsTest {

    /** Sees what the chain posts, as any listener of EventDispatcher does. */
    private static final List<EventMessage> seen = new ArrayList<>();
    /**
     * Static like seen: the listener is registered on the first setUp only, and because it writes
     * to the static list it keeps serving every later test instance.
     */
    private static boolean recording;

    private VApp app;

    @Before
    public void setUp() throws Exception {
        // No purchase before the app starts, so billing starts as not VIP.
        BillingClient.setPurchaseForTest(null);
        app = StartSupport.startedApp();
        if (!recording) {
            recording = true;
            EventDispatcher.init(new MessageListener() {
                @Override
                public void onEvent(EventMessage msg) {
                    seen.add(msg);
                }
            }, Arrays.asList(TaskEvent.class, RequestBuilder.class, AdShowEvent.class));
        }
        // Done after the app start, so events from startup or the previous test are not counted.
        CleanManager.resetRegistry();
        seen.clear();
    }

    @After
    public void tearDown() {
        BillingClient.setPurchaseForTest(null);
    }

    @Test
    public void scanAdAsksItsSlotAndVipSkipsIt() throws Exception {
        BillingManager.instance.init(app, null);
        idle();
        AdHelper.INSTANCE.showScanAd();
        idle();
        // MAIN finds no ad in slot 1 while the page wants it now: load for next time; STARTUP preloads
        assertEquals(Arrays.asList(TaskEvent.Kind.ACTION_1, TaskEvent.Kind.START_1), kinds());

        seen.clear();
        // Once queryProducts returns this remove_ads purchase the user is VIP, and the same
        // scan-ad request then posts no message at all.
        BillingClient.setPurchaseForTest(purchase());
        BillingManager.instance.queryProducts(null);
        idle();
        AdHelper.INSTANCE.showScanAd();
        idle();
        assertTrue(seen.isEmpty());
    }

    @Test
    public void bannerWaitsInItsSlotAndNoAdLeavesTheWrapperAsLaidOut() {
        FrameLayout wrapper = bannerScreen();
        boolean[] ran = {false};
        AdHelper.INSTANCE.showBanner(wrapper, () -> ran[0] = true);
        idle();
        assertEquals(Arrays.asList(TaskEvent.Kind.START_3, TaskEvent.Kind.STEP_3), kinds());
        // The banner request is parked in STATE_2, with the wrapper as its parent view, until an
        // ad arrives.
        PageState waiting = CacheStore.find(CacheStore.Phase.STATE_2);
        assertSame(wrapper, waiting.getParentView().get());

        // the banner loader's answer when nothing loads comes back to the slot and shows nothing
        seen.clear();
        AdLoader3.loadAdmob(waiting);
        idle();
        assertEquals(RequestBuilder.EventType.TYPE_3, ((RequestBuilder) seen.get(0)).getEventType());
        assertEquals(1, seen.size());
        assertEquals(View.GONE, wrapper.getVisibility());
        assertEquals(0, wrapper.getChildCount());
        assertFalse(ran[0]);
    }

    @Test
    public void loadedBannerGoesToTheWaitingPageAndRunsItsTask() {
        FrameLayout wrapper = bannerScreen();
        AdHelper.INSTANCE.showBanner(wrapper, new StartupTask() {
            @Override
            public void run() {
                wrapper.setVisibility(View.VISIBLE);
            }
        });
        idle();
        View banner = new View(wrapper.getContext());
        // A loaded banner given no page goes to the page parked in STATE_2: it is added to that
        // wrapper, the page's task runs and the slot is emptied.
        AdLoader3.startRequest(true, banner, null);
        idle();
        assertTrue(kinds().contains(TaskEvent.Kind.FINAL_3));
        assertSame(wrapper, banner.getParent());
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        assertFalse(CacheStore.contains(CacheStore.Phase.STATE_2));
    }

    @Test
    public void adLoadedWithNoPageWaitingIsKeptThenShownOnce() {
        Object ad = new Object();
        // With no page waiting, the loaded ad is stored in STATE_1 instead of being dropped.
        AdChainLoader.deliverResult(true, ad, null);
        idle();
        assertSame(ad, CacheStore.load(CacheStore.Phase.STATE_1));

        seen.clear();
        AdSetup.loadDefault();
        idle();
        // With an ad stored, the default load posts only PRE_1 and shows nothing.
        assertEquals(Arrays.asList(TaskEvent.Kind.PRE_1), kinds());

        seen.clear();
        AdSetup.loadWithConfig();
        idle();
        // loadWithConfig shows the stored ad as an interstitial and empties STATE_1, so the same
        // ad cannot be shown twice.
        assertEquals(Arrays.asList(TaskEvent.Kind.FINAL_1), kinds());
        AdShowEvent show = (AdShowEvent) seen.get(seen.size() - 1);
        assertEquals(AdShowEvent.ShowType.INTERSTITIAL, show.getShowType());
        assertSame(ad, ((PageState) show.getData()).peekHolder());
        assertFalse(CacheStore.contains(CacheStore.Phase.STATE_1));
    }

    @Test
    public void failedLoadIsNotCachedAndSlotFiveKeepsItsAdAfterShowing() {
        AdChainLoader.deliverResult(false, null, null);
        // Neither the failed result nor the native result fills STATE_1.
        NativeAdCache.dispatchResult(true, "native", null);
        idle();
        assertFalse(CacheStore.contains(CacheStore.Phase.STATE_1));

        // FINAL_5 runs but STATE_5 stays filled, unlike STATE_1 after FINAL_1.
        CallbackBridge.setCallback(new CleanAction(CleanAction.Result.RESULT_1, new PageState()));
        idle();
        assertTrue(kinds().contains(TaskEvent.Kind.FINAL_5));
        assertTrue(CacheStore.contains(CacheStore.Phase.STATE_5));
    }

    /** VApp's start connects billing, whose events VApp hands to the analytics logger. */
    @Test
    public void payEventReachesTheAnalyticsLogger() {
        boolean logged = false;
        // Relies on ShadowLog keeping the lines logged during the app start in setUp; any line
        // containing the event name passes, and null messages are skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg != null && item.msg.contains("pay_init_successful");
        }
        assertTrue(logged);
    }

    private FrameLayout bannerScreen() {
        // The wrapper starts GONE inside a real activity's content, so a later VISIBLE can only
        // come from what the chain runs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout wrapper = new FrameLayout(activity);
        wrapper.setVisibility(View.GONE);
        activity.setContentView(wrapper);
        return wrapper;
    }

    private static List<TaskEvent.Kind> kinds() {
        // Keeps only TaskEvent kinds, in posting order, so loader requests and show events do not
        // shift the expected lists.
        List<TaskEvent.Kind> kinds = new ArrayList<>();
        for (EventMessage msg : seen) {
            if (msg instanceof TaskEvent) {
                kinds.add(((TaskEvent) msg).getKind());
            }
        }
        return kinds;
    }

    private static Purchase purchase() throws Exception {
        // JSON of a remove_ads purchase, which BillingManager reads as VIP once queryProducts
        // returns it.
        return new Purchase("{\"orderId\":\"GPA.19\",\"productId\":\"remove_ads\",\"purchaseTime\":1000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"token-GPA.19\"}", "signature");
    }

    private static void idle() {
        // Work run during a drain can post more work; repeating the drain twenty times lets those
        // follow-on steps run before the assertions.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
    }
}
