/*
 * Base for custom-drawn views that reads six styling attributes from XML into fields that
 * subclasses can get and set: main color, text color, background color, text size, angle and
 * progress. Each constructor runs initView, which stores the context and parses the attributes.
 * After that, attach and detach toggle an attached flag, and every measure pass records the width,
 * height and smaller side. A Handler slot is left for subclasses to fill through setMHandler.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.helper.NumberUtils;
import com.jalsator.free.cleaner.cacheclean.helper.ThemeHelper;
import com.jalsator.free.cleaner.cacheclean.service.IntentFactory;

public abstract class BaseView extends View {


    /**
     * These hold the XML values when attributes are given. For a view built in code they stay at
     * Java defaults: every color is 0, which is fully transparent, and the text size is 0.
     */
    private int bv_color;
    private int bv_text_color;
    private int bv_bg_color;
    private float bv_text_size;
    private int bv_angle;
    private int bv_progress;

    protected final int getBv_color() {
        return this.bv_color;
    }

    protected final void setBv_color(int bv_color) {
        this.bv_color = bv_color;
    }

    protected final int getBv_text_color() {
        return this.bv_text_color;
    }

    protected final void setBv_text_color(int bv_text_color) {
        this.bv_text_color = bv_text_color;
    }

    protected final int getBv_bg_color() {
        return this.bv_bg_color;
    }

    protected final void setBv_bg_color(int bv_bg_color) {
        this.bv_bg_color = bv_bg_color;
    }

    protected final float getBv_text_size() {
        return this.bv_text_size;
    }

    protected final void setBv_text_size(float bv_text_size) {
        this.bv_text_size = bv_text_size;
    }

    protected final int getBv_angle() {
        return this.bv_angle;
    }

    protected final void setBv_angle(int bv_angle) {
        this.bv_angle = bv_angle;
    }

    protected final int getBv_progress() {
        return this.bv_progress;
    }

    protected final void setBv_progress(int bv_progress) {
        this.bv_progress = bv_progress;
    }

    protected Context mContext;
    private int mWidth;
    private int mHeight;
    private int minWH;
    private boolean mAttached;

    /**
     * Never assigned here, so getMHandler returns null until a subclass calls setMHandler.
     */
    private Handler mHandler;

    protected final Context getMContext() {
        return this.mContext;
    }

    protected final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    protected final Handler getMHandler() {
        return this.mHandler;
    }

    protected final void setMHandler(Handler mHandler) {
        this.mHandler = mHandler;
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

    protected final boolean getMAttached() {
        return this.mAttached;
    }

    protected final void setMAttached(boolean mAttached) {
        this.mAttached = mAttached;
    }

    public BaseView(Context context) {
        super(context);
        this.initView(context, null ,0);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs ,0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs , defStyleAttr);
    }

    /**
     * Runs inside every constructor, before any subclass field initializers, so it must only touch
     * fields of this class.
     */
    protected final void initView(Context context , AttributeSet attrs , int defStyleAttr) {
        NumberUtils.INSTANCE.isPackageEnabled(AppHelper.Companion.getApp(), "sblsheskdbs");
        this.mContext = context;
        this.getAttrs(context, attrs);
    }

    private void getAttrs(Context context , AttributeSet attrs) {
        if (attrs != null) {
            // Each index below is a position within R.styleable.baseView and must match that
            // array's order. As read here, 0 is the angle, 1 the background color, 2 the main
            // color, 3 the progress, 4 the text color and 5 the text size.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.baseView);
            // Colors missing from the XML fall back to #fc7272 for the main and text colors and to
            // #dddddd for the background.
            this.bv_color = array.getColor(2, Color.parseColor("#fc7272"));
            this.bv_text_color = array.getColor(4, Color.parseColor("#fc7272"));
            this.bv_bg_color = array.getColor(1, Color.parseColor("#dddddd"));
            // getDimension converts the XML value to pixels, but the 16f default is taken as raw
            // pixels, so an omitted size means 16px rather than 16sp.
            this.bv_text_size = array.getDimension(5, 16f);
            this.bv_angle = array.getInteger(0, 0);
            this.bv_progress = array.getInteger(3, 0);
            // The TypedArray has to be recycled once read so the framework can reuse it.
            array.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        String prefix = "srqvuaydntnbd";
        (new IntentFactory()).urlDecode("dvgrgnjlmqe", "ctwqwrm");
        super.onAttachedToWindow();
        this.mAttached = true;
        this.d("  onAttachedToWindow ");
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeHelper.INSTANCE.roundToScale(159, 6);
        super.onDetachedFromWindow();
        this.mAttached = false;
        this.d("  onDetachedFromWindow ");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ThemeHelper.INSTANCE.storeAndValidate("kdtbnzksbbqr");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recorded after super.onMeasure has set the measured size; a 200 by 120 view gets a minWH
        // of 120.
        this.mWidth = this.getMeasuredWidth();
        this.mHeight = this.getMeasuredHeight();
        this.minWH = Math.min(this.mWidth, this.mHeight);
    }

    protected final void d(String s) {
        (new IntentFactory()).dialIntent("yyycgrc");
    }



}
