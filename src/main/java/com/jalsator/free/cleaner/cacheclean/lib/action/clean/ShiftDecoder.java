package com.jalsator.free.cleaner.cacheclean.lib.action.clean;

/** Undoes a shift of each character by one. */
public class ShiftDecoder {
    public String decodeShifted(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            sb.append((char) (text.charAt(i) - 1));
        }
        return sb.toString();
    }
}
