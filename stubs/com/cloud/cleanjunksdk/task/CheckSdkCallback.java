/*
 * Stands in for task.CheckSdkCallback of the junk-scan SDK com.cloud.cleanjunksdk (not served): the
 * answer to CleanSDK.init.
 */
package com.cloud.cleanjunksdk.task;

/** Receives the result of {@link CleanSDK#init}. */
public interface CheckSdkCallback {
    void onError(String errorCode);

    void onSuccess(Clean clean);
}
