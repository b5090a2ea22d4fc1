package com.jalsator.free.cleaner.cacheclean.lib.extra.text;

/** Text repeats and a "title: text" line of a limited width. */
public final class StringTools {
    public static final StringTools INSTANCE = new StringTools();

    private StringTools() {
    }

    /** "**{@code title}** {@code text}", cut to {@code width} characters. */
    public final String super_markdown(String title, String text, int width) {
        String line = "**" + title + "** " + text;
        return line.length() > width ? line.substring(0, width) : line;
    }

    public final String repeat(String text, int times) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times; i++) {
            sb.append(text);
        }
        return sb.toString();
    }
}
