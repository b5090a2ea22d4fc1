/*
 * Compares CleanInfo values by their type string; the result list sorts with it before grouping.
 */
package com.jalsator.free.cleaner.cacheclean.activity.clean;

import kotlin.comparisons.ComparisonsKt;

import com.jalsator.free.cleaner.cacheclean.model.CleanInfo;

import java.util.Comparator;

// orders clean items by their type
public final class TypeComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T a, T b) {
      // compareValues orders a null type before non-null ones; a non-CleanInfo argument throws
      // ClassCastException.
      return ComparisonsKt.compareValues(((CleanInfo) a).getType(), ((CleanInfo) b).getType());
   }
}
