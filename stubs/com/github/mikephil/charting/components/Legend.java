/*
 * Stand-in for MPAndroidChart's Legend (JitPack only, not reachable here). The app only switches it off, so the
 * stand-in chart draws none.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
