package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

/** ASCII characters turned into their full-width forms. */
public class FullWidthConverter {
    public String toFullWidth(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == ' ') {
                sb.append('\u3000');
            } else if (ch > ' ' && ch < 127) {
                sb.append((char) (ch + 0xFEE0));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}
