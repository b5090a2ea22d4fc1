package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Stands in for Glide 4's RequestBuilder: {@link #into} decodes the source (a file path, a Bitmap or a
 * Drawable) with BitmapFactory, scaled down to about the view's size, and sets it on the view. A source that
 * can't be read leaves the view empty, as Glide does when no error drawable is set. Nothing is cached, so the
 * disk cache strategy is ignored.
 */
public final class RequestBuilder<TranscodeType> {

    /** Longest side decoded when the view has no size yet. */
    private static final int DEFAULT_MAX_SIDE = 1024;

    private Object model;

    RequestBuilder() {
    }

    public RequestBuilder<TranscodeType> load(String path) {
        model = path;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Bitmap bitmap) {
        model = bitmap;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Drawable drawable) {
        model = drawable;
        return this;
    }

    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
            return;
        }
        if (model instanceof Bitmap) {
            view.setImageBitmap((Bitmap) model);
            return;
        }
        int maxSide = Math.max(view.getWidth(), view.getHeight());
        view.setImageBitmap(decode(maxSide > 0 ? maxSide : DEFAULT_MAX_SIDE));
    }

    private Bitmap decode(int maxSide) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            options.inSampleSize = 1;
            while (side / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            return decode(options);
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap decode(BitmapFactory.Options options) throws Exception {
        if (model == null) {
            return null;
        }
        try (InputStream in = new FileInputStream((String) model)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
