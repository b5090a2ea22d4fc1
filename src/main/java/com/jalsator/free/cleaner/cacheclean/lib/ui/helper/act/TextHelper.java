package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

/** Text checks: all upper case, and a text cut down to printable characters. */
public class TextHelper {
    public boolean isAllUpperCase(String text) {
        return new CaseChecker().isAllUpperCase(text);
    }

    /** {@code text} without control characters, trimmed. */
    public String sanitize(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (!Character.isISOControl(ch)) {
                sb.append(ch);
            }
        }
        return sb.toString().trim();
    }
}
