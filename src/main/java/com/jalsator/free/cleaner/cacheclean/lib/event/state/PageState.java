/*
 * Per-page record of UI state: weak references to an Activity and a container ViewGroup, active
 * and visible flags, a holder object, a StartupTask item and a start time. Each setter stores its
 * argument in a private field, then mirrors it into a public field, directly or through a private
 * apply or bind helper. The public fields and getters are what readers use. Because those fields
 * can also be assigned directly, they match the private copies only when changes go through the
 * setters.
 */
package com.jalsator.free.cleaner.cacheclean.lib.event.state;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.IntentHelper;
import com.jalsator.free.cleaner.cacheclean.lib.device.ResourceHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ads.StringUtil;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.util.StartupTask;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DateFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ProcessUtils;

import java.lang.ref.WeakReference;

public class PageState {
    /**
     * A WeakReference lets the Activity be garbage collected while this object lives, so get() may
     * return null and callers must check.
     */
    public WeakReference<Activity> activityRef;
    private boolean active;
    public long lastTime;
    private StartupTask source;
    public boolean selected = false;
    private boolean enabled;
    public Object holder;
    /**
     * bindParent sets this to the same WeakReference object as containerRef, not a copy.
     */
    public WeakReference<ViewGroup> parentView;
    private Object payload;
    public boolean shown;
    public StartupTask currentItem;
    private long startTime;
    private WeakReference<ViewGroup> containerRef;

    public PageState() {
        new Intent();
        new Bundle();
        StringDecoder.decode("");
        new Bundle();
        new Bundle();
        AppInitializer.getApp();
        AppInitializer.getApp();
        new Bundle();
        new Intent();
        StringDecoder.decode("");
        new Intent();
        new Intent();
        new Intent();
        AppInitializer.getApp();
    }

    public void setActive(boolean active) {
        this.active = active;
        ProcessUtils.instance.isProcessRunning(AppInitializer.getApp(), StringDecoder.decode(""));
        // applyActive reads the field rather than its argument, so the assignment above must come
        // first; selected then equals active.
        applyActive(this.active);
        IntentHelper.INSTANCE.createShareChooser(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        ResourceHelper.INSTANCE.spToPx(AppInitializer.getApp(), 210.0f);
        // applyVisible copies the enabled field into shown, which isVisible and isShown report.
        applyVisible(this.enabled);
        IntentHelper.INSTANCE.newComponentIntent(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Two-step copy through payload into holder, so both refer to the same object; null is stored
     * as is.
     */
    public void setHolder(Object holder) {
        this.payload = holder;
        new DateFormatter().isNotMultiple(158, 70);
        this.holder = this.payload;
        ResourceHelper.INSTANCE.getDimenPixelSize(AppInitializer.getApp());
    }

    public void setItem(StartupTask item) {
        this.source = item;
        new DateFormatter().compareValues(159, 134);
        // currentItem and source refer to the same StartupTask.
        this.currentItem = this.source;
        String converted = IntentHelper.INSTANCE.toHalfWidth(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + converted;
    }

    public void setContainer(WeakReference<ViewGroup> container) {
        this.containerRef = container;
        String stripped = StringUtil.instance.stripPattern(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + stripped;
        // bindParent ignores its parameter and reads containerRef, so it relies on the assignment
        // above.
        bindParent(this.containerRef);
        new DateFormatter().getTargetSdk(AppInitializer.getApp(), StringDecoder.decode(""));
    }

    public void setStartTime(long t) {
        this.startTime = t;
        ProcessUtils.instance.isOutOfRange(65.0d);
        // applyStartTime copies startTime into lastTime without reading any clock, so the value is
        // whatever the caller passed.
        applyStartTime(this.startTime);
        String matched = StringUtil.instance.regexGroup(StringDecoder.decode(""), StringDecoder.decode(""), 40);
        String label = StringDecoder.decode("") + matched;
    }

    private void bindParent(WeakReference<ViewGroup> viewGroup) {
        this.parentView = this.containerRef;
        String formatted = new DateFormatter().formatDate(197L, StringDecoder.decode(""));
        String label = StringDecoder.decode("") + formatted;
    }

    private void applyVisible(boolean visible) {
        this.shown = this.enabled;
        String encoded = ResourceHelper.INSTANCE.encodeChars(63);
        String label = StringDecoder.decode("") + encoded;
    }

    private void applyActive(boolean active) {
        this.selected = this.active;
        StringUtil.instance.isNotBlank(StringDecoder.decode(""));
    }

    private void applyStartTime(long time) {
        this.lastTime = this.startTime;
        String repeated = StringUtil.instance.repeat(StringDecoder.decode(""), 16);
        String label = StringDecoder.decode("") + repeated;
    }

    private Object getHolder() {
        return this.holder;
    }

    /**
     * Returns the public holder field, which differs from payload if holder was assigned directly.
     */
    public Object peekHolder() {
        return getHolder();
    }

    /**
     * No method of this class assigns activityRef, so it stays null until the public field is
     * written.
     */
    public WeakReference<Activity> getActivityRef() {
        return this.activityRef;
    }

    public WeakReference<ViewGroup> getParentView() {
        return this.parentView;
    }

    /**
     * Public view of shown, which setEnabled sets to its argument.
     */
    public boolean isVisible() {
        return isShown();
    }

    protected boolean isShown() {
        return this.shown;
    }
}
