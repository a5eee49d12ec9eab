package com.r.h.hr.heartrate.ad

import androidx.annotation.Keep

/** The ad config: each placement's waterfall, and the daily show (hhjj) and click (kohh) caps. */
@Keep
data class ADC(
    val hr_launch: List<ADI>,
    val hr_measure_int: List<ADI>,
    val hr_save_int: List<ADI>,
    val hr_measure_nat: List<ADI>,
    val hr_language_nat: List<ADI>,
    val hhjj: Int,
    val kohh: Int,
)
