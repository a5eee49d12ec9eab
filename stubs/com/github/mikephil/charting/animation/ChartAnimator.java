/*
 * Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this
 * build cannot reach). The project never starts an animation, so both phases stay at 1: everything is drawn in full.
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
