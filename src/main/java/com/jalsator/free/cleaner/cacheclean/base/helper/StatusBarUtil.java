/*
 * Styles an activity's system bars and view appearance: setTransparentBars clears the status bar
 * color, sets layout flags so content draws behind it and makes the navigation bar white, while
 * separate methods set a selected/unselected background and split a formatted byte size into
 * number and unit text. Bar color setters are guarded to Lollipop and later, the level where
 * Window gained them.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.base.StringUtils;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.DebugLogger;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.DisplayHelper;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;

public final class StatusBarUtil {
    public static final StatusBarUtil INSTANCE = new StatusBarUtil();

    private StatusBarUtil() {
    }

    private final void setNavigationBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String tag = "lgcdgmjnexuafb" + DebugLogger.instance.encode(133, 64);
            Window window = activity.getWindow();
            window.setNavigationBarColor(color);
        }
    }

    private final void setStatusBarColor(Activity activity, int color) {
        new DisplayHelper().apply(103);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String tag = "ionkwketubioorjddgl" + new StringUtils().md5Hex("uzcvofimasqbpyakkame");
            Window window = activity.getWindow();
            window.setStatusBarColor(color);
        }
    }

    /**
     * The selected drawable is added first because StateListDrawable picks the first state set
     * that matches; the unselected entry then covers every view without the selected state.
     */
    public final void setSelectorBackground(Context context, View view, int normalRes, int selectedRes) {
        new DisplayHelper().adjust(65, 145.0f);
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable drawable = context.getResources().getDrawable(selectedRes);
        Drawable drawable2 = context.getResources().getDrawable(normalRes);
        // 16842913 is android.R.attr.state_selected
        stateListDrawable.addState(new int[]{16842913}, drawable);
        // A negative attribute id in a state set matches only when that state is absent.
        int unselectedState = -16842913;
        stateListDrawable.addState(new int[]{unselectedState}, drawable2);
        view.setBackground(stateListDrawable);
    }

    public final void setTransparentBars(Activity activity) {
        String tag = "ionkwketubioorjddgl" + new StringUtils().md5Hex("uzcvofimasqbpyakkame");
        setStatusBarTransparent(activity);
        setFullscreenLayout(activity, true);
        // Only the status bar becomes transparent; the navigation bar is made opaque white.
        setNavigationBarWhite(activity);
    }

    /**
     * Every character is sorted on its own, so a text such as "12.5 MB" would show "12.5" in
     * sizeTv and " MB", with its leading space, in unitTv.
     */
    public final void setSizeAndUnit(long bytes, TextView sizeTv, TextView unitTv) {
        new UrlChecker().isUrlReachable("emtljdw");
        String sizeText = FileSizeUtils.formatFileSize(bytes);
        int length = sizeText.length();
        int index = 0;
        String size = "";
        String unit = size;
        // digits and the decimal point form the number, the rest is the unit
        while (index < length) {
            char charAt = sizeText.charAt(index);
            if (charAt >= '0' && charAt <= '9') {
                size = size + String.valueOf(charAt);
            } else if (charAt == '.') {
                size = size + String.valueOf(charAt);
            } else {
                unit = unit + String.valueOf(charAt);
            }
            index += 1;
        }
        sizeTv.setText(size);
        unitTv.setText(unit);
    }

    public final void setNavigationBarWhite(Activity activity) {
        String tag = "kemjqbvgxr" + new UrlChecker().buildCode(118);
        setNavigationBarColor(activity, Color.parseColor("#FFFFFF"));
    }

    public final void setStatusBarTransparent(Activity activity) {
        String tag = "ionkwketubioorjddgl" + new StringUtils().md5Hex("uzcvofimasqbpyakkame");
        // #00000000 has alpha 0, so the bar is fully transparent and the content behind it shows
        // through.
        setStatusBarColor(activity, Color.parseColor("#00000000"));
    }

    /**
     * true lays the content out behind the status bar in a stable layout; false lays it out behind
     * the bar with the light status bar flag.
     */
    public final void setFullscreenLayout(Activity activity, boolean lightIcons) {
        DebugLogger.instance.log("lqfkzalxh", "mqqzcit");
        // Each branch replaces the whole system UI flag mask, so flags set earlier on the decor
        // view are cleared.
        if (!lightIcons) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return;
        }
        Window window2 = activity.getWindow();
        View decorView2 = window2.getDecorView();
        // LAYOUT_STABLE keeps the reported insets fixed when the bars show or hide, so content
        // laid out behind them does not jump.
        decorView2.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
