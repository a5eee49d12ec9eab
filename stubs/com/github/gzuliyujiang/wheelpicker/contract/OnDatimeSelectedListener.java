/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnDatimeSelectedListener (AndroidPicker WheelPicker), which Maven Central does not
 * serve (it is published on JitPack only). Told the date and time each time a wheel of a DatimeWheelLayout comes to rest.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimeSelectedListener {
    /** month is 1 to 12, hour 0 to 23. */
    void onDatimeSelected(int year, int month, int day, int hour, int minute, int second);
}
