/*
 * Holds five tier rates with default values and exposes them as an ordered array.
 */
package com.r.h.hr.heartrate.ltv

import androidx.annotation.Keep

@Keep
data class TopRate(

    val ltv_rate_top10: Double = 1.0,//top10比例
    val ltv_rate_top20: Double = 0.8,//top20比例
    val ltv_rate_top30: Double = 0.6,//top30比例
    val ltv_rate_top40: Double = 0.5,//top40比例
    val ltv_rate_top50: Double = 0.1//top50比例

) {
    /**
     * Ordered from top50 to top10: with the defaults, this is [0.1, 0.5, 0.6, 0.8, 1.0].
     */
    val priority = arrayOf(ltv_rate_top50, ltv_rate_top40, ltv_rate_top30, ltv_rate_top20, ltv_rate_top10)
}
