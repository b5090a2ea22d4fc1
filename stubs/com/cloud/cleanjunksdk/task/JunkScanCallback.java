/*
 * Stands in for task.JunkScanCallback of the junk-scan SDK com.cloud.cleanjunksdk (not served): the
 * finds of Clean.startScan, one call per find, then one "succeed" per junk type.
 */
package com.cloud.cleanjunksdk.task;

import com.cloud.cleanjunksdk.ad.AdvBean;
import com.cloud.cleanjunksdk.cache.CacheBean;
import com.cloud.cleanjunksdk.filescan.ApkBean;
import com.cloud.cleanjunksdk.filescan.LogBean;
import com.cloud.cleanjunksdk.filescan.TmpBean;
import com.cloud.cleanjunksdk.residual.ResidualBean;

/** Called on the scan's worker thread. */
public interface JunkScanCallback {
    void error(int code, Throwable e);

    void onTimeOut();

    void onAdJunkEmitOne(AdvBean one);

    void onAdJunkSucceed();

    void onApkJunkEmitOne(ApkBean one);

    void onApkJunkScanSucceed();

    void onCacheJunkEmitOne(CacheBean one);

    void onCacheJunkSucceed();

    void onLogJunkEmitOne(LogBean one);

    void onLogJunkScanSucceed();

    void onResidualEmitOne(ResidualBean one);

    void onResidualJunkSucceed();

    void onTmpJunkEmitOne(TmpBean one);

    void onTmpJunkScanSucceed();
}
