package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Stands in for Glide 4's RequestBuilder: {@link #into} decodes the source (a file path or File, a content/file
 * Uri, a Bitmap or a Drawable) with BitmapFactory, scaled down to about the view's size, and sets it on the
 * view. A source that can't be read leaves the view empty, as Glide does when no error drawable is set.
 * Nothing is cached, so the disk cache strategy is only kept.
 */
public final class RequestBuilder<TranscodeType> {

    /** Longest side decoded when the view has no size yet. */
    private static final int DEFAULT_MAX_SIDE = 1024;

    private final Context context;
    private Object model;
    private DiskCacheStrategy strategy = DiskCacheStrategy.AUTOMATIC;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<TranscodeType> load(String path) {
        model = path;
        return this;
    }

    public RequestBuilder<TranscodeType> load(File file) {
        model = file;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Uri uri) {
        model = uri;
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
        this.strategy = strategy;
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
        Uri uri = null;
        if (model instanceof Uri) {
            uri = (Uri) model;
        } else if (model instanceof String && ((String) model).contains("://")) {
            uri = Uri.parse((String) model);
        }
        if (uri != null && !"file".equals(uri.getScheme())) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        String path = uri != null ? uri.getPath()
                : model instanceof File ? ((File) model).getPath() : (String) model;
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
