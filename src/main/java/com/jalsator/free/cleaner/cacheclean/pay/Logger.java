package com.jalsator.free.cleaner.cacheclean.pay;

/**
 * Debug switch of the pay module: a level and an on/off flag, used to tag log texts.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private int level;
    private boolean debug;

    private Logger() {
    }

    public final void setDebug(int level, boolean debug) {
        this.level = level;
        this.debug = debug;
    }

    /**
     * Returns the text tagged with the level while debugging is on, otherwise as it is.
     */
    public final String resolve(String text) {
        return debug ? "[" + level + "] " + text : text;
    }
}
