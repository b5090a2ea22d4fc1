/*
 * Drives StopAppsHelperService under Robolectric by putting a hand-built node tree in as the
 * active window's root, sending it a TYPE_WINDOW_STATE_CHANGED event, and then checking which
 * nodes got ACTION_CLICK. The mode set through the companion's enableWithMode decides which
 * windows are acted on: mode 2 handles the settings app info page and its dialog, mode 1 the
 * package installer's uninstall screen, and tearDown switches it off again. SearchableNodeShadow
 * makes the view-id and text searches on a node walk the tree that root builds.
 */
package com.jalsator.free.cleaner.cacheclean.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.jalsator.free.cleaner.cacheclean.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The service is fed the windows the system would send (an app info page, its confirm dialog,
 * the uninstaller) and clicks what a user would click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StopAppsHelperServiceTest.SearchableNodeShadow.class)
public class StopAppsHelperServiceTest {
    /**
     * Package name put on the app info page and dialog events, so the service sees them as coming
     * from system settings.
     */
    private static final String SETTINGS = "com.android.settings";

    private StopAppsHelperService service;

    @Before
    public void setUp() {
        // AppConfig is initialised with the Robolectric application before the service is created.
        // The force-stop text is then reset to empty, so the later check of the saved text can
        // only pass on what this run stored.
        AppConfig.INSTANCE.init(org.robolectric.RuntimeEnvironment.getApplication());
        AppConfig.INSTANCE.setForceStopText("");
        service = Robolectric.setupService(StopAppsHelperService.class);
    }

    @After
    public void tearDown() {
        // The mode is held by the companion rather than by the service built in setUp, so without
        // this it would carry into the next test.
        StopAppsHelperService.companion.disable();
    }

    @Test
    public void detailsPageForceStopIsClickedAndConfirmed() {
        StopAppsHelperService.companion.enableWithMode(2);
        AccessibilityNodeInfo uninstall = node("Uninstall", true);
        AccessibilityNodeInfo forceStop = node("Force stop", true);
        // The title has no click flag, and both buttons are clickable and enabled, so only their
        // text tells them apart.
        show(root(node("App info", false), uninstall, forceStop));
        service.onAccessibilityEvent(windowEvent(SETTINGS, "com.android.settings.applications.InstalledAppDetailsTop"));
        assertTrue(clicked(forceStop));
        assertFalse(clicked(uninstall));
        // The stored text is the clicked button's text in lower case: "Force stop" gives "force
        // stop".
        assertEquals("force stop", AppConfig.INSTANCE.getForceStopText());

        AccessibilityNodeInfo ok = node("OK", true);
        // android:id/button1 is the framework id of an AlertDialog's positive button. The shadow's
        // view-id search compares ids with equals, so only this node matches; Cancel has no id.
        ok.setViewIdResourceName("android:id/button1");
        show(root(node("Force stop?", false), node("Cancel", true), ok));
        service.onAccessibilityEvent(windowEvent(SETTINGS, "android.app.AlertDialog"));
        assertTrue(clicked(ok));
    }

    @Test
    public void modeOneConfirmsTheUninstaller() {
        StopAppsHelperService.companion.enableWithMode(1);
        AccessibilityNodeInfo ok = node("OK", true);
        ok.setViewIdResourceName("android:id/button1");
        // The uninstaller window has only a prompt and OK, sent with the package installer's
        // package and activity class.
        show(root(node("Do you want to uninstall this app?", false), ok));
        service.onAccessibilityEvent(windowEvent("com.android.packageinstaller", "com.android.packageinstaller.UninstallerActivity"));
        assertTrue(clicked(ok));
    }

    @Test
    public void modeSwitchDecidesWhichWindowsAreHandled() {
        AccessibilityNodeInfo forceStop = node("Force stop", true);
        show(root(forceStop));
        // The same event object is sent three times, so only the mode changes between the checks.
        AccessibilityEvent details = windowEvent(SETTINGS, "com.android.settings.applications.InstalledAppDetailsTop");
        service.onAccessibilityEvent(details);
        // No mode has been set yet in this test, so the service starts switched off.
        assertFalse("switched off: nothing is touched", clicked(forceStop));
        StopAppsHelperService.companion.enableWithMode(1);
        service.onAccessibilityEvent(details);
        assertFalse("uninstall mode leaves the app info page alone", clicked(forceStop));
        StopAppsHelperService.companion.enableWithMode(2);
        service.onAccessibilityEvent(details);
        assertTrue(clicked(forceStop));
    }

    @Test
    public void stopWordsMatchTranslatedButtonsOnly() {
        StopAppsHelperService.companion.enableWithMode(2);
        AccessibilityNodeInfo open = node("Öffnen", true);
        // Upper case on purpose; the shadow's text search lowercases both the query and the node
        // text, so case alone never blocks a match.
        AccessibilityNodeInfo stop = node("BEENDEN ERZWINGEN", true);
        show(root(open, stop));
        service.onAccessibilityEvent(windowEvent(SETTINGS, "com.android.settings.applications.InstalledAppDetailsTop"));
        assertTrue(clicked(stop));
        assertFalse(clicked(open));

        StopAppsHelperService.companion.enableWithMode(2);
        // A window whose only button matches no stop word.
        show(root(node("Öffnen", true)));
        service.onAccessibilityEvent(windowEvent(SETTINGS, "com.android.settings.applications.InstalledAppDetailsTop"));
        // Global action 1 is AccessibilityService.GLOBAL_ACTION_BACK. With no stop button to
        // click, the service must press back instead of clicking anything.
        assertTrue("no stop button: back to the app", shadowOf(service).getGlobalActionsPerformed().contains(1));
    }

    private void show(AccessibilityNodeInfo root) {
        // Each call replaces the root that the service's shadow reports, so one service instance
        // can be shown several windows in turn.
        shadowOf(service).setRootInActiveWindow(root);
    }

    private static AccessibilityEvent windowEvent(String pkg, String className) {
        // Only the event type, package and class name are set; the windows differ only in these.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(className);
        return event;
    }

    private static AccessibilityNodeInfo node(String text, boolean clickable) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setText(text);
        node.setClickable(clickable);
        // Every node is enabled, so a test's result depends only on its text, clickable flag and
        // view id.
        node.setEnabled(true);
        return node;
    }

    private static AccessibilityNodeInfo root(AccessibilityNodeInfo... children) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        for (AccessibilityNodeInfo child : children) {
            ((ShadowAccessibilityNodeInfo) Shadow.extract(root)).addChild(child);
        }
        return root;
    }

    private static boolean clicked(AccessibilityNodeInfo node) {
        // Reads the actions the shadow recorded for this node's performAction calls.
        return shadowOf(node).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /** Answers the view-id and text searches from the node tree the test builds. */
    @Implements(AccessibilityNodeInfo.class)
    public static class SearchableNodeShadow extends ShadowAccessibilityNodeInfo {
        /**
         * The AccessibilityNodeInfo this shadow belongs to, which the searches start from.
         */
        @org.robolectric.annotation.RealObject
        private AccessibilityNodeInfo realNode;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            // A view-id search passes a null text, so only the id rule can match.
            collect(realNode, found, viewId, null);
            return found;
        }

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            // The query is lowercased once here; collect lowercases each node's text and tests
            // containment, so "stop" finds "Force stop?" as well.
            collect(realNode, found, null, text.toLowerCase());
            return found;
        }

        /**
         * Depth-first, in child order, over the descendants only: the start node is never tested.
         * A node that matches is added once even if both rules hold, and its own children are
         * still searched, so nested matches are found too.
         */
        private static void collect(AccessibilityNodeInfo node, List<AccessibilityNodeInfo> found, String viewId, String text) {
            for (int i = 0; i < node.getChildCount(); i++) {
                AccessibilityNodeInfo child = node.getChild(i);
                boolean byId = viewId != null && viewId.equals(child.getViewIdResourceName());
                boolean byText = text != null && child.getText() != null && child.getText().toString().toLowerCase().contains(text);
                if (byId || byText) {
                    found.add(child);
                }
                collect(child, found, viewId, text);
            }
        }
    }
}
