package com.jalsator.free.cleaner.cacheclean;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/** What the screen tests share: running the main looper, waiting for background work, reading views. */
public final class ScreenTesting {

    private ScreenTesting() {
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Moves the main looper's clock on at once. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Moves the clock on frame by frame, so that animations run to their ends. */
    public static void frames(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work on the background threads until check answers, letting the caller run the looper. */
    public static <T> T await(Supplier<T> check) {
        long end = System.currentTimeMillis() + 15_000;
        T result;
        while ((result = check.get()) == null) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result;
    }

    /** Runs the main looper and waits for the background threads until screen is started. */
    public static Intent awaitStart(Class<? extends Activity> screen) {
        return await(() -> {
            idle(200);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            return null;
        });
    }
}
