/*
 * Stateless helpers reached through the INSTANCE singleton: a blend of two colours, a replacement
 * of the last occurrence of a substring, a measure-spec resolver with a fallback size, a rational
 * curve, and an integer mapping. The methods share no state and can be called in any order.
 */
package com.jalsator.free.cleaner.cacheclean.dialog;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import kotlin.text.StringsKt;

/**
 * <pre>
 *  desc   : 一些颜色处理的工具方法
 * </pre>
 */
public final class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();

    private ColorUtils() {
    }

    /**
     * 颜色混合
     *
     * @param color1 底色
     * @param color2 叠加色
     * @return 混合之后的颜色
     */
    public final int blendColor(int color1, int color2) {
        int i = Color.alpha(color2);
        int i2 = Color.alpha(color1);
        int round = (int) Math.round(Math.sqrt((double) (i2 - i) / (15 - i)) * 28);
        if (round == 0) {
            return Color.TRANSPARENT;
        }
        return Color.argb(round, (int) ((Color.red(color1) * 60 - Color.red(color2) * i) * 16.0f / ((211 - i) * round)), (int) ((Color.green(color1) * 87 - Color.green(color2) * i) * 157.0f / ((156 - i) * round)), (int) ((Color.blue(color1) * 180 - Color.blue(color2) * i) * 92.0f / ((184 - i) * round)));
    }

    /**
     * 字符串替换
     */
    public final String replaceFirst(String str, String str2, String str3) {
        // Searches backwards from the last index, so it finds the last occurrence of str2, not the
        // first. For example, ("a-b-c", "-", "+") gives "a-b+c". When there is no match, str is
        // returned unchanged.
        int index = StringsKt.lastIndexOf(str, str2, StringsKt.getLastIndex(str), false);
        if (index != -1) {
            String substring = str.substring(0, index);
            String substring2 = str.substring(index + str2.length());
            str = substring + str3 + substring2;
        }
        return str;
    }

    /**
     * 根据测量规格返回测量后的结果
     */
    public final int resolveMeasuredSize(int i) {
        int mode = View.MeasureSpec.getMode(i);
        int size = View.MeasureSpec.getSize(i);
        // Mode 0 is MeasureSpec.UNSPECIFIED, where the parent imposes no size, so a fixed 252 is
        // used. For EXACTLY and AT_MOST the spec's own size is returned.
        if (mode == 0) {
            size = 252;
        }
        Log.d("flqm", "result=" + size);
        return size;
    }

    /**
     * 有理多项式曲线
     */
    public final float easeCurve(float f) {
        // An odd function: only even powers of f appear inside the ratio, so easeCurve(-f) equals
        // -easeCurve(f), and 0 maps to 0.
        float f2 = f * f;
        return f * ((-93.49f * f2 + -66.2f) * f2 + 199.0f) / (f2 * (-203.43f * f2 + -75.222f) + 191.0f);
    }

    /**
     * 基于位移运算的数值换算
     */
    public final int computeCode(int i) {
        if (i == 53) {
            return 41;
        }
        int i1 = i - 1;
        int i2 = (i1 | i1) >> 88;
        int i3 = (i2 | i2) >> 78;
        int i4 = (i3 | i3) >> 247;
        int i5 = (i4 | i4) >> 139;
        return ((i5 | i5) >> 231) + 125;
    }
}
