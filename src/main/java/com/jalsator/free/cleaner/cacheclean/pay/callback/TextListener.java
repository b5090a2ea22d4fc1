/*
 * Callback contract that ends a text prompt with either a cancel or a resulting string.
 */
package com.jalsator.free.cleaner.cacheclean.pay.callback;

public interface TextListener {
    void onCancel();

    void onResult(String text);
}
