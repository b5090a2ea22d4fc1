package com.jalsator.free.cleaner.cacheclean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalsator.free.cleaner.cacheclean.app.VApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric, the host, creates the manifest's Application (VApp), then starts the
 * MAIN/LAUNCHER activity and every activity that one hands over to, lets the main looper run and
 * prints what the screen shows, and a PNG of the window under target/.
 * Run it with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Frames come as the clock moves, as on a device; Home's animations run for ever.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof VApp);
        waitForStart((VApp) app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity", launch);
        Activity shown = launch(app, launch);
        print("first start", shown);

        // The user accepts the policy on the consent screen, if it is shown.
        View select = shown.findViewById(R.id.selectBtn);
        if (select != null) {
            select.performClick();
            shown.findViewById(R.id.goBtn).performClick();
            shown = follow(app, shown);
            print("after consent", shown);
            print("next start", launch(app, launch));
        }
    }

    /** VApp's start runs on a background thread; the host waits for it as a device's would. */
    private static void waitForStart(VApp app) throws InterruptedException {
        for (int i = 0; i < 100 && !app.isInitialized(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity launch(Application app, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        return follow(app, activity);
    }

    /** Starts what a finished activity handed over to, as the host would. */
    private static Activity follow(Application app, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        while (activity.isFinishing()) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void print(String title, Activity activity) throws Exception {
        ScreenTesting.frames(2000);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + title + ": " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        File png = new File("target", "AppStart-" + title.replace(' ', '-') + ".png");
        try {
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (window drawn to " + png.getPath() + ")");
        } catch (Throwable e) {
            System.out.println("  (no PNG: " + e + ")");
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
