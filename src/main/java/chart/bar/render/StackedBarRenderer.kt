/*
 * Draws only every second bar of each data set as a width-capped rounded rectangle, and draws
 * value labels for both plain and stacked bars. drawDataSet fills the inherited per-data-set
 * buffers with pixel coordinates. drawValues reads those same mBarBuffers without refilling them,
 * so it depends on drawDataSet having run for the current frame. For stacked entries, label
 * heights come from restacking the entry's values and mapping them through the axis transformer.
 * Label offsets depend on whether values are drawn above the bar and on the sign of each value.
 */
package chart.bar.render

import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarChart
import app.display.ScreenUtils
import kotlin.math.max
import kotlin.math.min
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class StackedBarRenderer(
    chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Because this equals halfBarWidth, a bar drawn at the full 20 dp width gets semicircular top
     * and bottom ends.
     */
    val cornerRadius = ScreenUtils.dpToPx(10f)
    val halfBarWidth = ScreenUtils.dpToPx(10f)

    override fun drawValues(c: Canvas) {

                if (isDrawingValuesAllowed(mChart)) {
                    val dataSets = mChart.barData.dataSets
                    // This is the pixel gap between a bar's end and its label.
                    val offset = Utils.convertDpToPixel(4.5f)
                    val drawValueAboveBar = mChart.isDrawValueAboveBarEnabled
                    for (i in 0 until mChart.barData.dataSetCount) {

                        val dataSet = dataSets[i]
                        if (!shouldDrawValues(dataSet)) continue
                        applyValueTextStyle(dataSet)
                        // A single digit's height is measured after the data set's text style is
                        // applied, so each data set uses its own text size.
                        val valueTextHeight: Float = Utils.calcTextHeight(mValuePaint, "8").toFloat()
                        // Screen y grows downward. Above the bar, a positive label moves up by
                        // offset; otherwise it moves down by the text height plus offset, into the
                        // bar.
                        val posOffset = if (drawValueAboveBar) -offset else valueTextHeight + offset
                        val negOffset = if (drawValueAboveBar) valueTextHeight + offset else -offset
                        val buffer = mBarBuffers[i]
                        val iconsOffset = MPPointF.getInstance(dataSet.iconsOffset)
                        iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
                        iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)
                        // A plain data set has one buffer quad per entry, so j / 4 is the entry
                        // index.
                        if (!dataSet.isStacked) {
                            var j = 0
                            while (j < buffer.buffer.size * 1.0f) {
                                val x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f

                                // Labels are centred on the slot, and the first centre past the
                                // right edge ends this data set's loop.
                                if (!mViewPortHandler.isInBoundsRight(x)) break

                                // make sure the text does not go outside of the bounds of the
                                // ViewPortHandler
                                if (mViewPortHandler.isInBoundsY(buffer.buffer[j + 1]) && mViewPortHandler.isInBoundsLeft(x)) {
                                    val valuePos = j / 4
                                    val value = dataSet.getEntryForIndex(valuePos).y
                                    if (dataSet.isDrawValuesEnabled) {
                                        // A positive value is labelled from its bar top and a
                                        // negative one from its bar bottom, each shifted by the
                                        // offset chosen for its sign.
                                        drawValue(
                                            c,
                                            dataSet.valueFormatter.getFormattedValue(value),
                                            x,
                                            if (value >= 0.0f) buffer.buffer[j + 1] + posOffset else buffer.buffer[j + 3] + negOffset,
                                            dataSet.getValueTextColor(valuePos)
                                        )
                                    }
                                }
                                j += 4
                            }
                        } else {
                            val trans = mChart.getTransformer(dataSet.axisDependency)
                            // bufferIndex walks the buffer while index walks the entries. x is
                            // always read from the first quad at bufferIndex.
                            var bufferIndex = 0
                            var index = 0
                            while (index < dataSet.entryCount * 1.0f) {
                                val e = dataSet.getEntryForIndex(index)
                                val vals = e.yVals
                                val x = (buffer.buffer[bufferIndex] + buffer.buffer[bufferIndex + 2]) / 2f
                                val color = dataSet.getValueTextColor(index)
                                if (vals != null) {
                                    // Only the odd (y) slots are filled. The x slots stay 0 and
                                    // are ignored, because x already comes from the buffer.
                                    val transformed = FloatArray(vals.size * 2)
                                    var posY = 0f
                                    // Example: vals [3, -2, 5] with e.negativeSum = 2 gives y values 3,
                                    // -2 and 8. Negatives start at minus their sum and climb
                                    // toward zero.
                                    var negY = -e.negativeSum
                                    // positive values stack upwards, negative ones from the negative sum
                                    var k = 0
                                    var vi = 0
                                    while (k < transformed.size) {
                                        val value = vals[vi]
                                        val y: Float
                                        // A zero value while either running sum is still zero is
                                        // placed at 0 instead of on top of a stack.
                                        if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                                            y = value
                                        } else if (value >= 0.0f) {
                                            posY += value
                                            y = posY
                                        } else {
                                            y = negY
                                            negY -= value
                                        }
                                        transformed[k + 1] = y * 1.0f
                                        k += 2
                                        vi++
                                    }
                                    trans.pointValuesToPixel(transformed)
                                    k = 0
                                    while (k < transformed.size) {
                                        val stackValue = vals[k / 2]
                                        // Negative segments, and a zero segment when negY is 0 and
                                        // posY is positive after stacking, get the negative-side
                                        // offset; all other segments get the positive-side one.
                                        val y = transformed[k + 1] + if (stackValue == 0.0f && negY == 0.0f && posY > 0.0f || stackValue < 0.0f) negOffset else posOffset
                                        // This break leaves only the segment loop, so the entry
                                        // loop still moves on to the next entry.
                                        if (!mViewPortHandler.isInBoundsRight(x)) break
                                        if (mViewPortHandler.isInBoundsY(y) && mViewPortHandler.isInBoundsLeft(x)) {
                                            // Every label but the last segment's is pushed down by
                                            // twice offset plus the text height. Example: three
                                            // values give transformed.size 6, so k = 0 and 2 are
                                            // shifted, while k = 4 hits slot 5 and is not.
                                            val offset = if (k + 1 != ((transformed.size) - 1))
                                                offset * 2 + valueTextHeight
                                            else  0.0f
                                            if (dataSet.isDrawValuesEnabled) {
                                                drawValue(c, dataSet.valueFormatter.getBarStackedLabel(stackValue, e), x, y + offset, color)
                                            }
                                        }

                                        k += 2
                                    }
                                } else {

                                    // Unlike the segment loop's break, this one ends the whole
                                    // stacked-entry loop.
                                    if (!mViewPortHandler.isInBoundsRight(x)) break
                                    // Both counters must advance before continue, or the same
                                    // entry would be read again forever.
                                    if (!mViewPortHandler.isInBoundsY(buffer.buffer[bufferIndex + 1]) || !mViewPortHandler.isInBoundsLeft(x)) {
                                        bufferIndex += 4
                                        index++
                                        continue
                                    }
                                    val value: Float = e.y
                                    val offset = if (value >= 0.0f) posOffset else negOffset
                                    if (dataSet.isDrawValuesEnabled) {
                                        drawValue(c, dataSet.valueFormatter.getFormattedValue(e.y),
                                            x, buffer.buffer[bufferIndex + 1] + offset, color)
                                    }

                                }
                                // The buffer position moves past this entry's quads: one for a
                                // plain value, or one per stack value.
                                if (vals == null) {
                                    bufferIndex += 4
                                } else {
                                    bufferIndex += 4 * vals.size
                                }
                                index++
                            }
                        }
                        // The pooled point taken once per data set is handed back here.
                        MPPointF.recycleInstance(iconsOffset)
                    }
                }

    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(0.0f)
        // drawValues later reads this same buffer, so the pixel coordinates written here are what
        // its labels line up with.
        val buffer = mBarBuffers[index]
        // Phases of 1 lay bars out at full size, whatever state the chart animator is in.
        buffer.setPhases(1.0f, 1.0f)
        buffer.setInverted(false)
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        // This must run after buffer.feed(dataSet), so the coordinates read below are already
        // transformed.
        trans.pointValuesToPixel(buffer.buffer)
        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }

        // every other bar is drawn, starting with the second one
        var j = 4
        while (j < buffer.buffer.size) {
            if (mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                // Only bars that pass the left-edge test reach this point, and the first of them
                // that starts past the right edge ends the data set.
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) return
                // j / 4 is the true bar index, so the skipped bars still take their place in the
                // colour list.
                if (!isSingleColor) {
                    // Set the color for the currently drawn value.
                    mRenderPaint.color = dataSet.getColor(j / 4)
                }

                // Each bar is centred in its slot and at most 20 dp wide, or the slot width if
                // that is narrower.
                val mid = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2
                c.drawRoundRect(
                    max(buffer.buffer[j], mid - halfBarWidth),
                    buffer.buffer[j + 1],
                    min(buffer.buffer[j + 2], mid + halfBarWidth),
                    buffer.buffer[j + 3],
                    cornerRadius, cornerRadius, mRenderPaint)
            }

        // Each step moves by two quads of four floats, landing on bars 1, 3, 5 and so on.
        j += 8
         }
    }
}
