package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

/** Whether a text has letters and all of them are upper case. */
public class CaseChecker {
    public boolean isAllUpperCase(String text) {
        boolean letter = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isLetter(ch)) {
                letter = true;
                if (!Character.isUpperCase(ch)) {
                    return false;
                }
            }
        }
        return letter;
    }
}
