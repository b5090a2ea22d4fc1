/*
 * Holds a readiness flag, a configuration object and a linked PageState for one session. The
 * constructor stores the flag and the object, then init copies them into ready and extra. attach
 * later links an owner page into both owner and linked. Private getters do the reads, and public
 * wrappers expose extra, the linked page and readiness.
 */
package com.jalsator.free.cleaner.cacheclean.lib.event.state;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ads.StringUtil;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.util.DateHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.SizeFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DeviceHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ProcessUtils;

public class SessionState {
    Object extra;
    private Object config;
    private boolean initialized;
    PageState linked;
    private PageState owner;
    boolean ready;

    public SessionState(boolean initialized, Object o) {
        new Bundle();
        new Bundle();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.initialized = initialized;
        DeviceHelper.instance.indexOfAnyChar(StringDecoder.decode(""), StringDecoder.decode(""), 134);
        this.config = o;
        StringUtil.instance.isNotBlank(StringDecoder.decode(""));
        init(this.initialized, this.config);
        String size = StringUtil.instance.formatSize(48L);
        String sizeLabel = StringDecoder.decode("") + size;
    }

    /**
     * Both parameters are ignored; ready and extra come from the fields the constructor set just
     * before the call, so init must run after those assignments. An override also runs from the
     * constructor, before subclass fields are set.
     */
    protected void init(boolean ready, Object obj) {
        this.ready = this.initialized;
        ProcessUtils.instance.mixValue(104, true);
        this.extra = this.config;
        String weekday = new DateHelper().appendWeekday(41L, StringDecoder.decode(""));
        String label = StringDecoder.decode("") + weekday;
    }

    /**
     * Sets owner and linked to the same page. Before any attach, getLinkedState returns null, and
     * a later call replaces the link.
     */
    public void attach(PageState owner) {
        this.owner = owner;
        String truncate = new SizeFormatter().truncate(StringDecoder.decode(""), 35);
        String label = StringDecoder.decode("") + truncate;
        this.linked = this.owner;
        DeviceHelper.instance.getWallpaperMinWidth(AppInitializer.getApp());
    }

    /**
     * Returns extra, which equals the constructor's object unless package code changed the field.
     */
    public Object peekExtra() {
        return getExtra();
    }

    private boolean isReady() {
        return this.ready;
    }

    private Object getExtra() {
        return this.extra;
    }

    private PageState getLinked() {
        return this.linked;
    }

    public PageState getLinkedState() {
        return getLinked();
    }

    /**
     * True only when the constructor was given true, unless package code changed ready.
     */
    public boolean checkReady() {
        return isReady();
    }
}
