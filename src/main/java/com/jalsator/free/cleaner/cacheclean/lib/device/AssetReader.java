/*
 * Reads a file from the app's assets into one string. Lines are appended without their line
 * breaks, so a two-line asset "a" and "b" comes back as "ab". On an IOException, such as a missing
 * asset, the stack trace is printed and the text read so far is returned. That text is empty if
 * opening the asset failed.
 */
package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    private static Context context;
    private static String path;

    private static AssetManager assetManager;
    private static BufferedReader bufferedReader;
    private static StringBuilder stringBuilder;

    public static String readAsset(Context context, String path) {
        AssetReader.context = context;
        AssetReader.path = path;
        stringBuilder = new StringBuilder();
        try {
            assetManager = AssetReader.context.getAssets();
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(AssetReader.path)));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
