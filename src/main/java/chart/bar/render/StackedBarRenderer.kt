package chart.bar.render

import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarChart
import app.display.ScreenUtils
import kotlin.math.max
import kotlin.math.min
import vVhWH.HVhWrvhv_2
import vVhWH.WVW_2
import vVhWH.Whh_2
import vrvvr.WWR_2
import vrvvr.vvVH_2

/**
 * Draws value labels for plain and stacked bars, and rounded bars for every other four-float group
 * in the buffer.
 */
class StackedBarRenderer(
    chart: BarChart, animator: HWRrhvv.rR_2, viewPortHandler: HVhWrvhv_2
) : WWR_2(chart, animator, viewPortHandler) {

    /**
     * The radius equals halfBarWidth, so a bar drawn at its full 20dp width gets fully rounded
     * ends.
     */
    val cornerRadius = ScreenUtils.dpToPx(10f)
    val halfBarWidth = ScreenUtils.dpToPx(10f)

    override fun HW(c: Canvas) {

                if (VRVhH(vhVrHW)) {
                    val dataSets = vhVrHW.barData.Whh
                    val offset = Whh_2.vvVH(4.5f)
                    val drawValueAboveBar = vhVrHW.WWR()
                    for (i in 0 until vhVrHW.barData.vvVH()) {

                        val dataSet = dataSets[i] as VHhHrvvHv.rR_2
                        if (!vvVH_2.hVR(dataSet)) continue
                        Whh(dataSet)
                        vhVrHW.rR(dataSet.vvW())
                        val valueTextHeight: Float = Whh_2.rR(WVW, "8")
                        // Above the bar, a negative shift lifts the label upward. Otherwise the
                        // label moves down by its own height plus offset, into the bar.
                        val posOffset = if (drawValueAboveBar) -offset else valueTextHeight + offset
                        val negOffset = if (drawValueAboveBar) valueTextHeight + offset else -offset
                        val buffer = Whh[i]
                        val iconsOffset = WVW_2.vvVH(dataSet.hvhHh())
                        iconsOffset.vhVrHW = Whh_2.vvVH(iconsOffset.vhVrHW)
                        iconsOffset.RHVW = Whh_2.vvVH(iconsOffset.RHVW)
                        if (!dataSet.hh()) {
                            var j = 0
                            // The buffer holds four floats per bar, so j advances one bar per
                            // pass.
                            while (j < buffer.WWR.size * 1.0f) {
                                val x = (buffer.WWR[j] + buffer.WWR[j + 2]) / 2f

                                if (!(rR as HVhWrvhv_2).vhVrHW(x)) break

                                // make sure the text does not go outside of the bounds of the
                                // ViewPortHandler
                                if ((rR as HVhWrvhv_2).HVhWrvhv(buffer.WWR[j + 1]) && (rR as HVhWrvhv_2).vvVr(x)) {
                                    // Four floats per bar means buffer index 8 maps to entry 2.
                                    val valuePos = j / 4
                                    val value = dataSet.VHvR(valuePos).vvVr
                                    if (dataSet.vv()) {
                                        // Non-negative values place the label from the top edge (j
                                        // + 1), and negative ones from the bottom edge (j + 3).
                                        hvWV(
                                            c,
                                            dataSet.VRVhH().vvVvVVVvV(value),
                                            x,
                                            if (value >= 0.0f) buffer.WWR[j + 1] + posOffset else buffer.WWR[j + 3] + negOffset,
                                            dataSet.hRWVvhvV(valuePos)
                                        )
                                    }
                                }
                                j += 4
                            }
                        } else {
                            val trans = vhVrHW.WVW(dataSet.vvW())
                            var bufferIndex = 0
                            var index = 0
                            while (index < dataSet.vH() * 1.0f) {
                                val e = dataSet.VHvR(index)
                                val vals = e.Whh
                                val x = (buffer.WWR[bufferIndex] + buffer.WWR[bufferIndex + 2]) / 2f
                                val color = dataSet.hRWVvhvV(index)
                                if (vals != null) {
                                    // There are two slots per stack value. Only the odd slots (y)
                                    // are filled, because x comes from the bar centre instead.
                                    val transformed = FloatArray(vals.size * 2)
                                    var posY = 0f
                                    // Example: vals [3, -2, 5] with e.HVHV = 2 gives y values 3,
                                    // -2 and 8. Negatives start at minus their sum and climb
                                    // toward zero.
                                    var negY = -e.HVHV
                                    // positive values stack upwards, negative ones from the negative sum
                                    var k = 0
                                    var vi = 0
                                    while (k < transformed.size) {
                                        val value = vals[vi]
                                        val y: Float
                                        // A zero value stays at 0 while either running sum is
                                        // still at zero.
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
                                    trans.vhVrHW(transformed)
                                    k = 0
                                    while (k < transformed.size) {
                                        val `val` = vals[k / 2]
                                        // Negative values use negOffset, and so do zeros once the
                                        // negatives are used up and positives are present.
                                        val y = transformed[k + 1] + if (`val` == 0.0f && negY == 0.0f && posY > 0.0f || `val` < 0.0f) negOffset else posOffset
                                        if (!(rR as HVhWrvhv_2).vhVrHW(x)) break
                                        if ((rR as HVhWrvhv_2).HVhWrvhv(y) && (rR as HVhWrvhv_2).vvVr(x)) {
                                            // Every stack label except the last one is pushed
                                            // further by twice offset plus the text height.
                                            val offset = if (k + 1 != ((transformed.size) - 1))
                                                offset * 2 + valueTextHeight
                                            else  0.0f
                                            if (dataSet.vv()) {
                                                hvWV(c, dataSet.VRVhH().vvVH(`val`, e), x, y + offset, color)
                                            }
                                        }

                                        k += 2
                                    }
                                } else {

                                    if (!(rR as HVhWrvhv_2).vhVrHW(x)) break
                                    // Both counters must advance before continue, or the buffer
                                    // falls out of step with the entries.
                                    if (!(rR as HVhWrvhv_2).HVhWrvhv(buffer.WWR[bufferIndex + 1]) || !(rR as HVhWrvhv_2).vvVr(x)) {
                                        bufferIndex += 4
                                        index++
                                        continue
                                    }
                                    val vals: Float = e.vvVr
                                    val offset = if (vals >= 0.0f) posOffset else negOffset
                                    if (dataSet.vv()) {
                                        hvWV(c, dataSet.VRVhH().vvVvVVVvV(e.vvVr),
                                            x, buffer.WWR[bufferIndex + 1] + offset, color)
                                    }

                                }
                                // Stacked entries take four floats per stack value, so three
                                // values consume 12.
                                if (vals == null) {
                                    bufferIndex += 4
                                } else {
                                    bufferIndex += 4 * vals.size
                                }
                                index++
                            }
                        }
                        WVW_2.vvVvVVVvV(iconsOffset)
                    }
                }

    }

    override fun VHvR(c: Canvas, dataSet: VHhHrvvHv.rR_2, index: Int) {
        val trans = vhVrHW.WVW(dataSet.vvW())
        HVHV.color = dataSet.RHVW()
        dataSet.HWWRrHv()
        HVHV.strokeWidth = Whh_2.vvVH(0.0f)
        dataSet.HWWRrHv()
        val buffer = Whh[index]
        buffer.vvVH = 1.0f
        buffer.vvVvVVVvV = 1.0f
        vhVrHW.rR(dataSet.vvW())
        buffer.vvVr = false
        buffer.vhVrHW = vhVrHW.barData.HVhWrvhv
        buffer.WWR(dataSet)
        // This must run after buffer.WWR(dataSet), so the coordinates read below are already
        // transformed.
        trans.vhVrHW(buffer.WWR)
        val isSingleColor = dataSet.WHvHvHHRR().size == 1
        if (isSingleColor) {
            vvVH.color = dataSet.HWv()
        }

        // every other bar is drawn, starting with the second one
        var j = 4
        while (j < buffer.WWR.size) {
            if ((rR as HVhWrvhv_2).vvVr(buffer.WWR[j + 2])) {
                // Returning here skips every remaining bar of this data set.
                if (!(rR as HVhWrvhv_2).vhVrHW(buffer.WWR[j])) return
                if (!isSingleColor) {
                    // Set the color for the currently drawn value.
                    vvVH.color = dataSet.RWRWvVvv(j / 4)
                }
                dataSet.hWrWvvvWV()
                dataSet.HH()

                // Bars are clamped to 2 × halfBarWidth around their centre. A 0..100 px bar with
                // halfBarWidth 30 px is drawn at 20..80, and narrower bars keep their own edges.
                val mid = (buffer.WWR[j] + buffer.WWR[j + 2]) / 2
                c.drawRoundRect(
                    max(buffer.WWR[j], mid - halfBarWidth),
                    buffer.WWR[j + 1],
                    min(buffer.WWR[j + 2], mid + halfBarWidth),
                    buffer.WWR[j + 3],
                    cornerRadius, cornerRadius, vvVH)
            }

        j += 8
         }
    }
}
