/*
 * Stand-in for MPAndroidChart's Description (JitPack only, not reachable here). The app only switches it off, so it
 * holds no text and the stand-in chart draws none.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
