/*
 * Shows a permission checklist of five rows: notification, accessibility plus access, storage,
 * usage access and notification access. Each row has an icon and two alternative views, one for
 * granted and one for not granted. initViews runs once in onCreate; it fills three parallel view
 * lists indexed 0 to 4, binds click handlers and builds tip texts whose highlighted words open
 * other screens. Each onResume runs refreshIcons, which queries PermissionChecker again and swaps
 * the views. A tap on a not-granted view starts the matching request through onItemClicked.
 */
package com.jalsator.free.cleaner.cacheclean.main;

import android.text.Spanned;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.activity.clean.CleanMainActivity;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker;
import com.jalsator.free.cleaner.cacheclean.base.helper.StatusBarUtil;
import com.jalsator.free.cleaner.cacheclean.base.view.RFrameLayout;
import com.jalsator.free.cleaner.cacheclean.phoneboost.BoostMainActivity;
import com.jalsator.free.cleaner.cacheclean.service.StopAppsHelperService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SecurityActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Icon resources for the five rows, in iconViews order. Entry i is paired with labelResIds
     * entry i in initViews.
     */
    private final List<Integer> iconResIds = CollectionsKt.listOf(new Integer[]{R.mipmap.ic_notification_nor, R.mipmap.ic_access_nor, R.mipmap.ic_storage_nor, R.mipmap.ic_usage_nor, R.mipmap.ic_noti_access_nor});
    /**
     * Second resource for each row, set in the constructor. Both lists must keep five entries in
     * row order, because initViews indexes them by icon position.
     */
    private final List<Integer> labelResIds;
    /**
     * Parallel lists filled in initViews, where index i of iconViews, selectedViews and
     * normalViews all belong to row i. Until then they hold the empty lists made in the
     * constructor.
     */
    private ArrayList<View> iconViews;
    private ArrayList<View> selectedViews;
    private ArrayList<View> normalViews;

    private final void refreshIcons() {
        // One flag per row, in row order. Row 1 counts as granted only when StopAppsHelperService
        // is enabled as an accessibility service and hasAccessPermission is also true.
        List flags = CollectionsKt.arrayListOf((new Boolean[]{PermissionChecker.INSTANCE.hasNotificationPermission(), PermissionChecker.INSTANCE.isAccessibilityServiceEnabled(StopAppsHelperService.class) && PermissionChecker.INSTANCE.hasAccessPermission(), PermissionChecker.INSTANCE.hasStoragePermission(this), PermissionChecker.INSTANCE.hasUsageAccess(this), PermissionChecker.INSTANCE.hasNotificationAccess()}));
        int index = 0;

        // The bound comes from selectedViews but indexes all three view lists and flags, so all
        // four must be the same length, five here.
        for(int count = this.selectedViews.size(); index < count; ++index) {
            View iconView = this.iconViews.get(index);
            Intrinsics.checkNotNullExpressionValue(iconView, "mIconViews.get(index)");
            View selView = this.selectedViews.get(index);
            Intrinsics.checkNotNullExpressionValue(selView, "mSelViews.get(index)");
            View norView = this.normalViews.get(index);
            Intrinsics.checkNotNullExpressionValue(norView, "mNorViews.get(index)");
            Object flag = flags.get(index);
            Intrinsics.checkNotNullExpressionValue(flag, "flags.get(index)");
            // When granted, the icon is selected, the selected view is shown and the normal view
            // is GONE; otherwise the reverse. For example, with only storage granted, row 2 shows
            // its selected view and rows 0, 1, 3 and 4 show their normal views.
            if ((Boolean)flag) {
                iconView.setSelected(true);
                selView.setVisibility(View.VISIBLE);
                norView.setVisibility(View.GONE);
            } else {
                iconView.setSelected(false);
                selView.setVisibility(View.GONE);
                norView.setVisibility(View.VISIBLE);
            }
        }

    }

    private final void onItemClicked(View view) {
        // Maps the tapped view back to its row. A view not in normalViews gives -1, fails the
        // range check and causes no action.
        int index = normalViews.indexOf(view);

        if (index >= 0 && index < normalViews.size()) {
            switch(index) {
                case 0:
                    PermissionChecker.INSTANCE.requestNotificationPermission(this);
                    break;
                case 1:
                    // Row 1 takes two steps. The accessibility service must first be switched on
                    // in system settings, and only once it is enabled is the access permission
                    // requested. A second tap after coming back performs the second step.
                    if (PermissionChecker.INSTANCE.isAccessibilityServiceEnabled(StopAppsHelperService.class)) {
                        PermissionChecker.INSTANCE.requestAccessPermission(this);
                    } else {
                        PermissionChecker.INSTANCE.openAccessibilitySettings(this);
                    }
                    break;
                case 2:
                    // The storage and usage access requests both pass request code 1.
                    PermissionChecker.INSTANCE.requestStoragePermission((BaseActivity)this, 1);
                    break;
                case 3:
                    PermissionChecker.INSTANCE.requestUsageAccess((BaseActivity)this, 1);
                    break;
                case 4:
                    PermissionChecker.INSTANCE.requestNotificationAccess(this);
            }
        }

    }

    private final void initViews() {
        // The order of ids here sets the row order that the other methods depend on, including
        // iconResIds, labelResIds and the flags in refreshIcons.
        this.iconViews = CollectionsKt.arrayListOf(new View[]{this.findView(R.id.notificationIcon), this.findView(R.id.accessIcon), this.findView(R.id.storageIcon), this.findView(R.id.usageIcon), this.findView(R.id.notiAccessIcon)});
        this.selectedViews = CollectionsKt.arrayListOf(new View[]{this.findView(R.id.notificationSel), this.findView(R.id.accessSel), this.findView(R.id.storageSel), this.findView(R.id.usageSel), this.findView(R.id.notiAccessSel)});
        this.normalViews = CollectionsKt.arrayListOf(new View[]{this.findView(R.id.notificationNor), this.findView(R.id.accessNor), this.findView(R.id.storageNor), this.findView(R.id.usageNor), this.findView(R.id.notiAccessNor)});
        // Only the normal views get listeners. Once a row is granted its normal view is GONE, so
        // granted rows take no taps.
        Iterator iterator = this.normalViews.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ((View)element).setOnClickListener(this);
        }

        iterator = this.iconViews.iterator();

        while(iterator.hasNext()) {
            View icon = (View)iterator.next();
            // indexOf finds this icon's row, so both resource lists supply the entries at the same
            // index; each call rescans the five-element list.
            StatusBarUtil.INSTANCE.setSelectorBackground(this, icon, (Integer)this.iconResIds.get(this.iconViews.indexOf(icon)), (Integer)this.labelResIds.get(this.iconViews.indexOf(icon)));
        }

        TextView tipsView = (TextView)this.findView(R.id.storageTips);
        Intrinsics.checkNotNullExpressionValue(tipsView, "storageTips");
        // Each tip reads prefix + highlight + suffix, and only the highlight is clickable, opening
        // the given activity.
        this.setTips(tipsView, "You have too many unnecessary files on you device.", " [ Clean ] ", "can help you clear them!", CleanMainActivity.class);
        tipsView = (TextView)this.findView(R.id.usageTips);
        Intrinsics.checkNotNullExpressionValue(tipsView, "usageTips");
        this.setTips(tipsView, "You device is running slowly.", " [Boost] ", "can help you free up RAM!", BoostMainActivity.class);
        tipsView = (TextView)this.findView(R.id.notiAccessTips);
        Intrinsics.checkNotNullExpressionValue(tipsView, "notiAccessTips");
        this.setTips(tipsView, "Too much message on your notification panel.", " [Notification Cleaner] ", "can help you clean them in one tap!", Activity.class);
        // If notification permission is already held at creation, the whole notification row is
        // hidden. This is decided only here and is not rechecked in onResume.
        if (PermissionChecker.INSTANCE.hasNotificationPermission()) {
            RFrameLayout notificationRoot = (RFrameLayout)this.findView(R.id.notificationRoot);
            Intrinsics.checkNotNullExpressionValue(notificationRoot, "notificationRoot");
            notificationRoot.setVisibility(View.GONE);
        }

    }

    private final void setTips(final TextView tv, String prefix, String highlight, String suffix, final Class<? extends Activity> target) {
        // The span ranges below are offsets into this joined text. For the usage tip the prefix is
        // 29 characters and the highlight 9, so the clickable bold range is 29 to 38 and the
        // suffix runs from 38 to 63.
        SpannableString spannnable = new SpannableString(prefix + highlight + suffix);
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#6C6F75"));
        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.parseColor("#3E4293"));
        // Style 0 is Typeface.NORMAL and 1 is Typeface.BOLD.
        StyleSpan norStyle = new StyleSpan(0);
        StyleSpan boldStyle = new StyleSpan(1);
        // Text inserted at a span's edges stays outside it.
        spannnable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                // the notification access tip has no target screen
                if (!Intrinsics.areEqual(tv, (TextView)SecurityActivity.this.findView(R.id.notiAccessTips))) {
                    // Opens target on top of this screen, which stays on the back stack.
                    SecurityActivity.this.startActivity(new Intent(SecurityActivity.this, target));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                // Takes the paint's link colour and turns off the underline that ClickableSpan
                // draws by default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, prefix.length(), prefix.length() + highlight.length(), 33);
        // The colour spans and the style spans each cover three adjacent ranges that together fill
        // the whole text. The suffix gets new span objects copying the prefix's colour and style,
        // because setting the same span object again would move it rather than add a second range.
        spannnable.setSpan(grayColorSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannnable.setSpan(blueColorSpan, prefix.length(), prefix.length() + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannnable.setSpan(new ForegroundColorSpan(grayColorSpan.getForegroundColor()), prefix.length() + highlight.length(), prefix.length() + highlight.length() + suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannnable.setSpan(norStyle, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannnable.setSpan(boldStyle, prefix.length(), prefix.length() + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannnable.setSpan(new StyleSpan(norStyle.getStyle()), prefix.length() + highlight.length(), prefix.length() + highlight.length() + suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannnable);
        // LinkMovementMethod makes the ClickableSpan receive taps; without it the text is only
        // styled.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The back button leaves through onBackPressed, and any of the five normal views is sent
        // to onItemClicked. Any other view is ignored.
        if (Intrinsics.areEqual(p0, findView(R.id.backBtn))) {
            onBackPressed();
        } else if (normalViews.contains(p0)) {
            onItemClicked(p0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_permission);
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the settings screens that
        // onItemClicked opens, so the rows reflect the current grants.
        this.refreshIcons();
    }

    public SecurityActivity() {
        // The empty lists keep refreshIcons and onClick from meeting null before initViews
        // replaces them.
        this.labelResIds = CollectionsKt.listOf(new Integer[]{R.mipmap.ic_notification_sel, R.mipmap.ic_access_sel, R.mipmap.ic_storage_sel, R.mipmap.ic_usage_sel, R.mipmap.ic_noti_access_sel});
        this.iconViews = new ArrayList();
        this.selectedViews = new ArrayList();
        this.normalViews = new ArrayList();
    }

    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view = (View)this.viewCache.get(id);
        // The cache is keyed by id and created on first use. A null lookup result is stored, and
        // the next call for that id repeats the search.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private HashMap viewCache;
}
