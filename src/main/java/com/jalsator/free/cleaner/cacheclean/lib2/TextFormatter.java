package com.jalsator.free.cleaner.cacheclean.lib2;

/**
 * Normalises a text for the keep-alive log: trimmed, and "" for null.
 */
public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    private TextFormatter() {
    }

    public final String format(String text) {
        return text == null ? "" : text.trim();
    }
}
