package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import com.jalsator.free.cleaner.cacheclean.lib.doing.show.TimeUtils;

/** Whether all characters of a text are upper case. */
public class CaseChecker {
    public boolean isAllUpperCase(String text) {
        return new TimeUtils().isAllUpperCase(text);
    }
}
