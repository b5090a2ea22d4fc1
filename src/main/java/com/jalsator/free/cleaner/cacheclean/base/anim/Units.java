/*
 * Holds fixed unit labels for percent, capacity, voltage and temperature in a class with a private
 * constructor. The interface exposes its single instance as symbols, which is implicitly public
 * static final, so callers read the labels through Units.symbols getters.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim;

public interface Units {
    public static final class UnitSymbols {
        private UnitSymbols() {
        }

        public final String getPercentSymbol() {
            return percentSymbol;
        }

        public final String getMahSymbol() {
            return mahSymbol;
        }

        public final String getVoltSymbol() {
            return voltSymbol;
        }

        public final String getCelsiusSymbol() {
            return celsiusSymbol;
        }

        static final UnitSymbols instance = new UnitSymbols();
        private static final String percentSymbol = "%";
        private static final String mahSymbol = "mAh";
        private static final String voltSymbol = "mV";

        private static final String celsiusSymbol = "\u2103";

    }
    UnitSymbols  symbols = UnitSymbols.instance;
}
