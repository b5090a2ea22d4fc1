/*
 * Keeps one shared instance that stores an on/off flag and a path string in a preferences store
 * under decoded key names. getInstance builds the instance on its first call, and the constructor
 * opens the store through initStore before anything reads or writes it. submitTarget puts a key in
 * static fields, then startClean and loadPath hand it on to saveValue, which writes it under
 * keyPath.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.device.PreferencesWrapper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ApkUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.IntentFactory;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.StringUtil;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.ValidationUtils;
import com.jalsator.free.cleaner.cacheclean.lib.validation.Validator;

public class CacheManager {
    private static final String enabledKey = StringDecoder.decode("");
    private static final String keyPath = StringDecoder.decode("");
    /**
     * Set once by the constructor to the application context, and used by initStore to open the
     * store instead of that method's own parameter.
     */
    private static Context hostContext;

    private static boolean enabledCache, enabled;
    private static Context lastContext;
    private static Context appContext;

    private PreferencesWrapper preferences;

    /**
     * These static fields carry the key through submitTarget, startClean, loadPath and saveValue
     * instead of method parameters, so every call to submitTarget overwrites them.
     */
    private static String pendingPath;
    private static String pendingKey;
    private static String pendingValue;

    private CacheManager(Context context) {
        StringDecoder.decode("");
        Intent firstIntent = new Intent();
        StringDecoder.decode("");
        Intent intent = new Intent();

        Intent lastIntent = new Intent();
        Context ctx = AppInitializer.getApp();
        Bundle bundle = new Bundle();
        hostContext = context;
        ApkUtils apkUtils = new ApkUtils();
        apkUtils.dispatchFrameTick(159, 134);

        // Must run before any method that touches preferences, since that field stays null until
        // initStore assigns it.
        initStore(hostContext);
        IntentFactory.INSTANCE.createActionIntent(new Bundle(),AppInitializer.getApp());

    }
    private void loadPath(String path){
        pendingPath = path;
        String code = new Validator().lookup(82);
        String codeLabel = StringDecoder.decode("") + code;
        saveValue(pendingPath);
        String transformed = ValidationUtils.INSTANCE.transform(StringDecoder.decode(""), 65);
        String transformedLabel = StringDecoder.decode("") + transformed;
    }


    public static CacheManager getInstance(Context context){
            // Both fields are replaced on every call, but the instance and its store are built
            // only on the first call, so later contexts never change the store.
            lastContext = context;
            appContext = context;
            if(null == instance) {
                // The application context is passed so the stored context is not tied to the
                // caller's activity.
                instance = new CacheManager(context.getApplicationContext());
            }
        return instance;
    }
    private static CacheManager instance = null;

    private boolean readEnabled() {
        // Returns true when the key has never been written, so the feature counts as enabled on a
        // fresh install.
        return (boolean) preferences.getValue(enabledKey, true);
    }

    public boolean isEnabled() {
        return (boolean) this.readEnabled();
    }

    protected void startClean(String key) {

        // The key argument is not read here; the value comes from pendingKey, which submitTarget
        // sets just before calling this method.
        pendingValue =pendingKey;
        Validator v = new Validator();
        String decodedPattern = StringDecoder.decode("");
        v.matchesPattern(decodedPattern);
        loadPath(pendingValue);

        ValidationUtils instance = ValidationUtils.INSTANCE;
        String decodedValue = StringDecoder.decode("");
        instance.equalsIgnoreCase(decodedValue);
        return ;
    }
    public void submitTarget(String key) {
        pendingKey = key;

        StringUtil stringUtil = StringUtil.INSTANCE;
        stringUtil.record(StringDecoder.decode(""), StringDecoder.decode(""), false);
        startClean(pendingKey);

        ValidationUtils validationUtils = ValidationUtils.INSTANCE;
        String pattern = StringDecoder.decode("");
        String payload = StringDecoder.decode("");
        validationUtils.matchesRegex(pattern, payload, 134);
        return;

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        String label = new ApkUtils().describe(197L, StringDecoder.decode(""));
        String fullLabel = StringDecoder.decode("") + label;
        // Both fields are static, so setting them through this changes them for every holder of
        // the class.
        this.enabledCache = enabled;
        this.preferences.setValue(enabledKey, enabled);

        IntentFactory.INSTANCE.matchesPattern(StringDecoder.decode(""));

    }

    public void initStore(Context context) {
        new Validator().inspect(AppInitializer.getApp());
        this.preferences = new PreferencesWrapper(hostContext, StringDecoder.decode(""));

        ApkUtils apkUtils = new ApkUtils();
        apkUtils.dispatchFrameTick(159, 134);
        return;
    }

    public void saveValue(String val){
        // Writes pendingValue, not val. For submitTarget("x"), pendingKey and pendingValue both
        // become "x", and "x" is stored under keyPath.
        this.preferences.setValue(keyPath,pendingValue);
        String v = StringUtil.INSTANCE.reencodeWithCharset(StringDecoder.decode(""), StringDecoder.decode(""));
        String label = StringDecoder.decode("") + v;
        return;
    }

}
