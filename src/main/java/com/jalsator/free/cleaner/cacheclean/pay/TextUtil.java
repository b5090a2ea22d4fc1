package com.jalsator.free.cleaner.cacheclean.pay;

/**
 * Small text conversions of the pay module.
 */
public final class TextUtil {

    /**
     * Upper-cases the first letter: "price" gives "Price"; an empty text stays empty.
     */
    public final String convert(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
