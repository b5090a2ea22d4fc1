/*
 * Callback interface that receives a single long value.
 */
package com.jalsator.free.cleaner.cacheclean.base.support;

public interface SizeCallback {

	void onSizeChanged(long value);
}
