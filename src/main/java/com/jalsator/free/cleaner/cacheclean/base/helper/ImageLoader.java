/*
 * Loads images into ImageViews through Glide, caching both source and transformed data on disk;
 * path loads use a caller context, while bitmap, drawable and app-context loads use the
 * application context.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalsator.free.cleaner.cacheclean.base.base.CommonSdk;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.TextHelper;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static void loadImage(Context context, ImageView imageView, String path) {
        RequestBuilder<?> builder = Glide.with(context).asDrawable();
        builder.load(path);
        builder.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadBitmap(ImageView imageView, Bitmap bitmap) {
        // Requests made with the application context are not tied to an activity's lifecycle, so
        // Glide does not pause or clear them when a screen stops.
        Glide.with(CommonSdk.Companion.getApp().getApplicationContext()).load(bitmap).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadDrawable(ImageView imageView, Drawable drawable) {
        String tag = "brzenywvfwak" + new TextHelper().format("sswnsyrerfmts", "wcspqynpgyghztlwgwg", "brbqn");
        Glide.with(CommonSdk.Companion.getApp().getApplicationContext()).load(drawable).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImageWithAppContext(ImageView imageView, String path) {
        Context applicationContext = CommonSdk.Companion.getApp().getApplicationContext();
        // Delegates to loadImage so every path load shares one request setup.
        loadImage(applicationContext, imageView, path);
    }
}
