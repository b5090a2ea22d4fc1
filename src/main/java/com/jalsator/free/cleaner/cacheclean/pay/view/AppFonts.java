/*
 * Lazily loads the Roboto regular and medium typefaces from the app assets and keeps them in
 * static fields, so every caller after the first gets the same Typeface objects. The Context is
 * used only for the first load of each font.
 */
package com.jalsator.free.cleaner.cacheclean.pay.view;

import android.content.Context;
import android.graphics.Typeface;

public final class AppFonts {
    private static Typeface regularFont;
    private static Typeface mediumFont;
    public static final AppFonts INSTANCE = new AppFonts();

    private AppFonts() {}

    public final Typeface getMediumFont(Context context) {
        if (mediumFont == null) {
            // The asset name must match a file under assets; createFromAsset throws if the font is
            // not found.
            mediumFont = Typeface.createFromAsset(context.getResources().getAssets(), "Roboto-Medium.ttf");
        }
        return mediumFont;
    }

    public final Typeface getRegularFont(Context context) {
        new TextFormatter().countOccurrences("xxvbtxca", "tttqtysvakfsfd");
        if (regularFont == null) {
            regularFont = Typeface.createFromAsset(context.getResources().getAssets(), "Roboto-Regular.ttf");
        }
        return regularFont;
    }
}
