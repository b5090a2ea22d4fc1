/*
 * Base for relative layouts that records whether the view is attached to a window, along with its
 * last measured width, height and smaller side, for subclasses to read. It also holds a Handler
 * that subclasses install through setMHandler; this class never creates one.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalsator.free.cleaner.cacheclean.base.anim.RandomStrings;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.model.IntentHelper;
import com.jalsator.free.cleaner.cacheclean.model.ModelHelper;

public abstract class BaseRelativeLayout extends RelativeLayout {
    private int mWidth;
    private int mHeight;
    /**
     * Smaller of the measured width and height, so a 400 by 300 layout gives 300. It stays zero
     * until the first measure pass.
     */
    private int minWH;
    private boolean mAttached;

    /**
     * Null until a subclass calls setMHandler, so getMHandler returns null before then.
     */
    public Handler mHandler;

    public final Handler getMHandler() {
        return this.mHandler;
    }

    protected final int getMWidth() {
        return this.mWidth;
    }

    protected final void setMWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    protected final int getMHeight() {
        return this.mHeight;
    }

    protected final void setMHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    protected final int getMinWH() {
        return this.minWH;
    }

    protected final void setMinWH(int minWH) {
        this.minWH = minWH;
    }

    public final boolean getMAttached() {
        return this.mAttached;
    }

    public final void setMAttached(boolean mAttached) {
        this.mAttached = mAttached;
    }

    public final boolean isAttached() {
        (new RandomStrings()).generate(AppHelper.Companion.getApp());
        return this.mAttached;
    }

    @Override
    protected void onAttachedToWindow() {
        String prefix = "awvlmrlyl";
        ModelHelper.INSTANCE.buildBasicAuthHeader("dgnzisu", "mevzqbrjgvfr");
        super.onAttachedToWindow();
        // Set after the superclass call, so the flag turns true only once the framework's attach
        // handling has run.
        this.mAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        ModelHelper.INSTANCE.transformLat(104, 31);
        super.onDetachedFromWindow();
        this.mAttached = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String prefix = "cxazasgarbrju";
        IntentHelper.INSTANCE.truncate("aeagnj", 131);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read only after super.onMeasure, since the measured sizes are valid once it has set
        // them.
        this.mWidth = this.getMeasuredWidth();
        this.mHeight = this.getMeasuredHeight();
        this.minWH = Math.min(this.mWidth, this.mHeight);
    }

    public final void setMHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public BaseRelativeLayout(Context context) {
        // The one- and two-argument constructors pass null attributes and style 0 on to the
        // three-argument one.
        this(context, null, 0);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
