package com.r.h.hr.heartrate.activity.hrm

import androidx.annotation.Keep

/** Lowest, average and highest bpm of the heart-rate records in the analysis range. */
@Keep
data class HRAverage(
    val lowest: Int = 0,
    val average: Int = 0,
    val highest: Int = 0
)
