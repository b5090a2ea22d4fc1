/*
 * Tests the Screenshot action started by launching ProxyActivity with the Screenshot function
 * extra. The activity asks for media projection consent with a for-result launch and finishes on
 * either answer. After a grant, SystemCleaner takes over; the tests read its static imageReader
 * and projection fields by reflection and drive time on the main looper. A frame drawn onto the
 * reader's surface must end up in a Screenshot_*.png at the path the app records. A
 * PreviewPictureActivity launch must follow, and its share button must send that same file.
 * FakeProjection plays the token the consent result carries and throws on a second start.
 */
package com.jalsator.free.cleaner.cacheclean.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ScreenUtils;
import com.jalsator.free.cleaner.cacheclean.main.ProxyActivity;
import com.jalsator.free.cleaner.cacheclean.model.PushFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/** The toolbar's Screenshot action: consent, capture into a PNG, preview and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTest {
    private VApp app;

    @Before
    public void setUp() throws Exception {
        // A fresh started app per test; its getPath later reports where the PNG was written.
        app = StartSupport.startedApp();
    }

    private ProxyActivity startScreenshot() {
        // The function extra makes ProxyActivity run the Screenshot flow.
        Intent intent = new Intent(app, ProxyActivity.class).putExtra("function", PushFunction.Screenshot);
        return Robolectric.buildActivity(ProxyActivity.class, intent).setup().get();
    }

    /** ProxyActivity asks for consent and waits for the answer; a refusal closes it. */
    @Test
    public void screenshotWaitsForConsentAndClosesOnRefusal() {
        ProxyActivity proxy = startScreenshot();
        // The recorded request's intent is what receiveResult must echo back, so the answer
        // reaches this request.
        ShadowActivity.IntentForResult consent = shadowOf(proxy).getNextStartedActivityForResult();
        assertNotNull("no consent asked", consent);
        // A full second passes with no answer, and the activity must still be open, so the consent
        // wait has no timeout within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(proxy.isFinishing());

        // A refusal carries no data; this alone must close the activity.
        shadowOf(proxy).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(proxy.isFinishing());
    }

    /** The frame the reader gets is written as a PNG, shown in the preview, and shared as that file. */
    @Test
    public void capturedFrameIsSavedPreviewedAndShared() throws Exception {
        ProxyActivity proxy = startScreenshot();
        ShadowActivity.IntentForResult consent = shadowOf(proxy).getNextStartedActivityForResult();
        // The consent data carries the projection token, as the system's consent screen gives it.
        Intent granted = new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new FakeProjection());
        shadowOf(proxy).receiveResult(consent.intent, Activity.RESULT_OK, granted);
        // The activity finishes as soon as consent is granted; the capture goes on without it.
        assertTrue(proxy.isFinishing());

        // SystemCleaner sets its reader up 500 ms later; the screen then shows one green frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Static field, hence the null target when reading it.
        Field readerField = SystemCleaner.class.getDeclaredField("imageReader");
        readerField.setAccessible(true);
        Surface surface = ((ImageReader) readerField.get(null)).getSurface();
        // Drawing on the reader's own surface and posting the canvas hands the reader one frame,
        // as the screen would.
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(Color.GREEN);
        surface.unlockCanvasAndPost(canvas);
        // Gives the main looper 30 ms more to run whatever the posted frame triggers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));

        // Polls until the app records a non-empty path.
        StartSupport.waitFor(() -> app.getPath() != null && app.getPath().length() > 0);
        File png = new File(app.getPath());
        assertTrue(png.getName().startsWith("Screenshot_") && png.getName().endsWith(".png"));
        byte[] bytes = Files.readAllBytes(png.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The host's reader hands the frame's size on, not its pixels.
        assertEquals(ScreenUtils.getScreenWidth(), saved.getWidth());
        assertEquals(ScreenUtils.getScreenHeight(), saved.getHeight());

        // The preview is started from the application, since the proxy activity has already
        // finished.
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewPictureActivity.class.getName(), preview.getComponent().getClassName());
        PreviewPictureActivity activity = Robolectric.buildActivity(PreviewPictureActivity.class, preview).setup().get();
        activity.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(png), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** With no frame yet at the first check, the capture waits on the same projection, as its consent serves once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void missingFrameIsAwaitedWithoutReusingTheConsent() throws Exception {
        ProxyActivity proxy = startScreenshot();
        ShadowActivity.IntentForResult consent = shadowOf(proxy).getNextStartedActivityForResult();
        Intent granted = new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new FakeProjection());
        shadowOf(proxy).receiveResult(consent.intent, Activity.RESULT_OK, granted);
        // The host's plain reader has a frame only once one is drawn, so the 530 ms check finds none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(505));
        Field projectionField = SystemCleaner.class.getDeclaredField("projection");
        projectionField.setAccessible(true);
        Object projection = projectionField.get(null);
        assertNotNull(projection);
        // Another 100 ms brings the clock to 605 ms, past the check that finds no frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The field still holds the same object, so the capture kept its projection rather than
        // start a new one from the consent data, whose token would throw on a second start.
        assertSame(projection, projectionField.get(null));
    }

    /** The system's projection token: valid, allows video, and starts once. */
    private static final class FakeProjection extends IMediaProjection.Stub {
        /**
         * Set by the first start; the token serves one start only.
         */
        private boolean started;
        @Override public void start(IMediaProjectionCallback callback) {
            if (started) throw new IllegalStateException("Don't re-use the resultData");
            started = true;
        }
        @Override public void stop() { }
        @Override public boolean canProjectAudio() { return false; }
        /**
         * Video is allowed, while audio and secure video are refused.
         */
        @Override public boolean canProjectVideo() { return true; }
        @Override public boolean canProjectSecureVideo() { return false; }
        /**
         * Returns the requested virtual display flags unchanged.
         */
        @Override public int applyVirtualDisplayFlags(int flags) { return flags; }
        @Override public void registerCallback(IMediaProjectionCallback callback) { }
        @Override public void unregisterCallback(IMediaProjectionCallback callback) { }
        @Override public ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
        /**
         * -1 as the task id, with no launch cookie.
         */
        @Override public int getTaskId() { return -1; }
        @Override public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) { }
        @Override public void setTaskId(int taskId) { }
        /**
         * Always valid, so the projection is never treated as expired.
         */
        @Override public boolean isValid() { return true; }
        @Override public void notifyVirtualDisplayCreated(int displayId) { }
    }
}
