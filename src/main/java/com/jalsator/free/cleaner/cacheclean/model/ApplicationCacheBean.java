/*
 * Holds one installed app's cache summary: package name, app name, cache size in bytes and a logo.
 * The constructor loads a default file drawable from the application's resources as the logo.
 * Every instance therefore has a non-null logo until setLogo replaces it.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.VApp;

/**
 * Application Cache Bean
 */
public final class ApplicationCacheBean {
    @NotNull
    private String pkg = "";

    /**
     * Starts at 0 bytes until setCacheSize is called.
     */
    private long cacheSize;

    @NotNull
    private String appName = "";

    @NotNull
    private Drawable logo;

    public ApplicationCacheBean() {

        Resources resources = VApp.Companion.getInstance().getResources();
        if(resources != null) {
          Drawable drawable = resources.getDrawable(R.mipmap.file_nor);
          this.logo = drawable;
        }
        else {
            Intrinsics.throwNpe();
        }
    }

    @NotNull
    public final String getAppName() {
        return this.appName;
    }

    public final long getCacheSize() {
        return this.cacheSize;
    }

    @NotNull
    public final Drawable getLogo() {
        return this.logo;
    }

    @NotNull
    public final String getPkg() {
        return this.pkg;
    }

    public final void setAppName( @NotNull String appName) {
        Intrinsics.checkParameterIsNotNull(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public final void setLogo( @NotNull Drawable logo) {
        Intrinsics.checkParameterIsNotNull(logo, "<set-?>");
        this.logo = logo;
    }

    public final void setPkg( @NotNull String pkg) {
        Intrinsics.checkParameterIsNotNull(pkg, "<set-?>");
        this.pkg = pkg;
    }
}
