/*
 * Stand-in for MPAndroidChart's XAxis (JitPack only, not reachable here): the axis along the bars' x positions. The
 * stand-in chart writes its labels above the content, the library's default place.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
