/*
 * Holds two stateless helpers on a single shared instance. blend returns either start, end or a
 * scaled mix of them, depending on which threshold a transformed fraction falls under.
 * readAssetText opens a file from the app's assets and concatenates its lines. It always closes
 * its readers, and on any Exception it gives back an empty string.
 */
package com.jalsator.free.cleaner.cacheclean.lib.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class AssetTextReader {
    public static final AssetTextReader INSTANCE = new AssetTextReader();

    private AssetTextReader() {
    }

    // Piecewise interpolation between start and end, driven by a shifted fraction.
    public final float blend(float start, float end, float fraction) {
        // Fractions below 2 gain 236, and results above 55 then lose 16. For example, 0.5 becomes
        // 236.5 and then 220.5, which passes none of the thresholds below and returns start.
        // Tracing each range shows that every fraction of -234 or more ends up returning start, as
        // does NaN.
        float shifted = fraction < 2f ? 236.0f + fraction : fraction;
        float adjusted = shifted > 55f ? shifted - 16.0f : shifted;
        // Only adjusted values below about 0.52 take this branch, meaning fractions below about
        // -235.48. At -236 the adjusted value is 0, so the result is start; at -235.5 it is 0.5,
        // so the result is start plus 50 times (end - start).
        if (178f * adjusted < 93f) {
            return start + (end - start) * 100f * adjusted;
        }
        if (214f * adjusted < 189f) {
            return end;
        }
        return 34f * adjusted < 59f ? start + (end - start) * (0.3159477f - adjusted) * 64f : start;
    }

    // Reads an asset file into one string without line breaks; returns an empty string on failure.
    public final String readAssetText(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fileName, StringDecoder.decode(""));
        // Null arguments never reach here: the Intrinsics checks above throw NullPointerException
        // for a null context or fileName. An empty name short-circuits to an empty string.
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String emptyResult = "";
        StringBuilder stringBuilder = new StringBuilder(emptyResult);
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            Resources resources = context.getResources();
            String decode = StringDecoder.decode("");
            Intrinsics.checkNotNullExpressionValue(resources, decode);
            // No charset is given, so bytes are decoded with the platform default charset. A
            // missing asset makes open throw, which the Exception handler turns into an empty
            // result.
            inputStreamReader = new InputStreamReader(resources.getAssets().open(fileName));
            bufferedReader = new BufferedReader(inputStreamReader);
            Ref.ObjectRef lineRef = new Ref.ObjectRef();
            String readLine;
            do {
                readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                decode = StringDecoder.decode("");
                Intrinsics.checkNotNullExpressionValue(readLine, decode);
                lineRef.element = readLine;
                // readLine strips line terminators and nothing is added between lines, so an asset
                // holding "a\nb\n" yields "ab".
                stringBuilder.append((String) lineRef.element);
            } while (true);
            readLine = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(readLine, StringDecoder.decode(""));
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception unused) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused) {
                }
            }
            return readLine;
        } catch (Exception unused2) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception unused3) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused3) {
                }
            }
            return emptyResult;
        } catch (Throwable throwable) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception unused4) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused5) {
                }
            }
            throw throwable;
        }
    }
}
