/*
 * Callback contract for a category chooser: one notification carries a flag and an index, the
 * other a label and its CleanCategory.
 */
package com.jalsator.free.cleaner.cacheclean.pay.callback;

import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory;

public interface CategoryListener {
    void onStatusChanged(boolean showCategory, int selectedIndex);

    void onCategorySelected(String selectedLabel, CleanCategory selectedCategory);
}
