package com.jalsator.free.cleaner.cacheclean.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.Image;
import android.net.Uri;
import android.os.Looper;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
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
import java.nio.ByteBuffer;
import java.time.Duration;

/** J11: the toolbar's Screenshot action: consent, capture into a PNG, preview and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTest {
    private VApp app;

    @Before
    public void setUp() throws Exception {
        app = StartSupport.startedApp();
    }

    private ProxyActivity startScreenshot() {
        Intent intent = new Intent(app, ProxyActivity.class).putExtra("function", PushFunction.Screenshot);
        return Robolectric.buildActivity(ProxyActivity.class, intent).setup().get();
    }

    /** ProxyActivity asks for consent and waits for the answer; a refusal closes it. */
    @Test
    public void screenshotWaitsForConsentAndClosesOnRefusal() {
        ProxyActivity proxy = startScreenshot();
        ShadowActivity.IntentForResult consent = shadowOf(proxy).getNextStartedActivityForResult();
        assertNotNull("no consent asked", consent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(proxy.isFinishing());

        shadowOf(proxy).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(proxy.isFinishing());
    }

    /** The captured frame is written as a PNG, shown in the preview, and shared as that file. */
    @Test
    public void capturedFrameIsSavedPreviewedAndShared() throws Exception {
        ProxyActivity proxy = startScreenshot();
        ShadowActivity.IntentForResult consent = shadowOf(proxy).getNextStartedActivityForResult();
        shadowOf(proxy).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        assertTrue(proxy.isFinishing());

        // The frame the capture's ImageReader delivers: 4 x 2 pixels, all red.
        new SystemCleaner.SaveImageTask(new RedFrame(4, 2)).run();
        StartSupport.waitFor(() -> app.getPath() != null && app.getPath().length() > 0);
        File png = new File(app.getPath());
        assertTrue(png.getName().startsWith("Screenshot_") && png.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        assertEquals(4, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(1, 1));

        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewPictureActivity.class.getName(), preview.getComponent().getClassName());
        PreviewPictureActivity activity = Robolectric.buildActivity(PreviewPictureActivity.class, preview).setup().get();
        activity.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(png), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** An RGBA frame with one plane, as ImageReader hands out. */
    private static final class RedFrame extends Image {
        private final int width;
        private final int height;
        private final ByteBuffer buffer;

        RedFrame(int width, int height) {
            this.width = width;
            this.height = height;
            buffer = ByteBuffer.allocateDirect(width * height * 4);
            for (int i = 0; i < width * height; i++) {
                buffer.put((byte) 255).put((byte) 0).put((byte) 0).put((byte) 255);
            }
            buffer.rewind();
        }

        @Override public int getFormat() { return PixelFormat.RGBA_8888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                @Override public int getRowStride() { return width * 4; }
                @Override public int getPixelStride() { return 4; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }
    }
}
