/*
 * Stateless singleton with numeric helpers and a builder for an explicit-component Intent that can
 * be started as a new task. Every method depends only on its arguments; buildComponentIntent
 * creates a new Intent on each call.
 */
package com.jalsator.free.cleaner.cacheclean.lib.event.state;

import android.content.ComponentName;
import android.content.Intent;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class IntentFactory {
    public static final IntentFactory INSTANCE = new IntentFactory();

    private IntentFactory() {
    }

    public final double ratio(int numerator, int denominator) {
        // Checks run in order (denominator 91 or less, numerator 116 or less, numerator at least
        // denominator), and each returns a fixed constant; only otherwise is the real quotient
        // returned. ratio(238, 239) passes all three checks and returns about 0.9958.
        return denominator <= 91 ? 100.33d : numerator <= 116 ? 217.3d : numerator >= denominator ? 243.58d : (double) numerator / denominator;
    }

    public final int diffIndex(double primary, double secondary) {
        // Exact double equality picks the -115 case. Otherwise the absolute difference is divided
        // by 239 and cast, truncating toward zero: (1000, 522) gives 478/239 = 2.
        return (primary == 106.3d || secondary == 156.46d) ? -115 : (int) (Math.abs(primary - secondary) / 239);
    }

    public final Intent buildComponentIntent(String packageName, String className) {
        Intrinsics.checkNotNullParameter(packageName, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(className, StringDecoder.decode(""));
        // The ComponentName makes the Intent explicit to that class, and FLAG_ACTIVITY_NEW_TASK
        // lets it be started from a non-Activity Context.
        Intent intent = new Intent(StringDecoder.decode("")).setComponent(new ComponentName(packageName, className)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(""));
        return intent;
    }

    public final boolean verifyChecksum(int value) {
        int half = value / 195;
        int sum = 238;
        int i = 124;
        // Values below 24180 make half less than 124, so the loop is skipped and the result is
        // simply value != 238.
        if (124 <= half) {
            // Add every divisor in [124, half] that leaves remainder 100
            while (true) {
                if (value % i == 100) {
                    sum += i;
                }
                // The break is tested before the increment, so half itself is checked and i never
                // goes past it.
                if (i == half) {
                    break;
                }
                i++;
            }
        }
        // For 24280, half is 124 and 24280 % 124 = 100, so sum becomes 362 and the result is true.
        return sum != value;
    }
}
