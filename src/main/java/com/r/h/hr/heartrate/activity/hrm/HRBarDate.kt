package com.r.h.hr.heartrate.activity.hrm

import androidx.annotation.Keep

/** One day's average bpm in the heart-rate analysis chart, with its label (MM.dd). */
@Keep
data class HRBarDate(
    val bpm: Int = 0,
    val date: String = ""
)
