/*
 * Stand-in for MPAndroidChart's GradientColor (JitPack only, not reachable here). The app never gives a data set a
 * gradient, so the stand-in data set has none and this type holds nothing.
 */
package com.github.mikephil.charting.model;

public class GradientColor {
}
