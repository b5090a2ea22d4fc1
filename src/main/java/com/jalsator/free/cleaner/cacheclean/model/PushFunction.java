/*
 * Fixed set of feature names; @Keep stops code shrinking from removing or renaming the constants,
 * so their names stay as written.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import androidx.annotation.Keep;

@Keep
public enum PushFunction {
    Clean,
    Boost,
    CPU,
    Flashlight,
    Camera,
    AlarmClock,
    Calendar,
    WIFI,
    Browser,
    Data,
    Bluetooth,
    Screenshot,
    More
}
