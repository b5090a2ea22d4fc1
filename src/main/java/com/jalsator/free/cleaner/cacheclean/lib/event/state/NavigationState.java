/*
 * Holds a readiness flag fixed at construction and a link to the current PageState. The
 * constructor stores the flag and calls setup, which copies it into ready. attach later sets both
 * the private owner and the package-visible current to the same page, and the getters read those
 * fields.
 */
package com.jalsator.free.cleaner.cacheclean.lib.event.state;

import android.content.Intent;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.ads.NetworkHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.NetworkUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.StringHelper;

public class NavigationState {
    /**
     * Package-visible, so classes in this package can read or replace it without going through
     * attach.
     */
    PageState current;
    private PageState owner;
    boolean ready;
    private boolean enabled;

    public NavigationState(boolean b) {
        StringDecoder.decode("");
        new Intent();
        AppInitializer.getApp();
        new Intent();
        new Bundle();
        this.enabled = b;
        String converted = NetworkHelper.instance.toFullWidth(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + converted;
        setup(this.enabled);
        StringHelper.INSTANCE.containsMatchingChar(StringDecoder.decode(""));
    }

    /**
     * Ignores a and copies the enabled field, so ready equals the constructor argument. Because it
     * is called from the constructor, an override in a subclass runs before that subclass's own
     * fields are initialized.
     */
    protected void setup(boolean a) {
        this.ready = this.enabled;
        String address = NetworkUtils.instance.getLocalIpAddress(false);
        String label = StringDecoder.decode("") + address;
    }

    /**
     * Until attach is called, getCurrent and getCurrentState return null; a later call replaces
     * the page.
     */
    public void attach(PageState page) {
        this.owner = page;
        String json = StringHelper.INSTANCE.toJsonArray(StringDecoder.decode(""));
        String jsonLabel = StringDecoder.decode("") + json;
        this.current = this.owner;
        String converted = NetworkHelper.instance.toFullWidth(StringDecoder.decode(""));
        String convertedLabel = StringDecoder.decode("") + converted;
    }

    public PageState getCurrent() {
        return this.current;
    }

    public PageState getCurrentState() {
        return getCurrent();
    }

    public boolean isReady() {
        return this.ready;
    }
}
