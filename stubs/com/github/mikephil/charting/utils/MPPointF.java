/*
 * Stand-in for MPAndroidChart's MPPointF (JitPack only, not reachable here): a mutable float point. The library pools
 * these; here getInstance makes a copy and recycleInstance has nothing to give back.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    public static void recycleInstance(MPPointF instance) {
    }
}
