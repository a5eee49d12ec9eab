/*
 * Stand-in for MPAndroidChart's BarBuffer (JitPack only, not reachable here): turns a data set's entries into bar
 * rectangles in value space, four floats each (left, top, right, bottom). A stacked entry gives one rectangle per
 * value: positive values stack up from 0, negative ones down from 0.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer = new float[0];
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected boolean mInverted;
    protected float mBarWidth = 1f;
    private int index;

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public int size() {
        return buffer.length;
    }

    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        int rects = 0;
        for (int i = 0; i < count; i++) {
            float[] vals = data.getEntryForIndex(i).getYVals();
            rects += vals == null ? 1 : vals.length;
        }
        buffer = new float[rects * 4];
        index = 0;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float[] vals = e.getYVals();
            if (vals == null) {
                addBar(e.getX(), 0f, e.getY());
                continue;
            }
            float posY = 0f;
            float negY = 0f;
            for (float value : vals) {
                if (value >= 0f) {
                    addBar(e.getX(), posY, posY + value);
                    posY += value;
                } else {
                    addBar(e.getX(), negY, negY + value);
                    negY += value;
                }
            }
        }
    }

    private void addBar(float x, float from, float to) {
        float top = Math.max(from, to) * phaseY;
        float bottom = Math.min(from, to) * phaseY;
        buffer[index++] = x - mBarWidth / 2f;
        buffer[index++] = mInverted ? bottom : top;
        buffer[index++] = x + mBarWidth / 2f;
        buffer[index++] = mInverted ? top : bottom;
    }
}
