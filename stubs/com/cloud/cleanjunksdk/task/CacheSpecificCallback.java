/*
 * Stands in for task.CacheSpecificCallback of the junk-scan SDK com.cloud.cleanjunksdk (not served):
 * the finds of Clean.startCacheForOneScan.
 */
package com.cloud.cleanjunksdk.task;

import com.cloud.cleanjunksdk.cacheforone.CacheBeanForOne;

/** Called on the scan's worker thread. */
public interface CacheSpecificCallback {
    void onTimeOut();

    void onCacheJunkSucceed();

    void error(int code, Throwable throwable);

    void onCacheJunkEmitOne(CacheBeanForOne cacheBean);
}
