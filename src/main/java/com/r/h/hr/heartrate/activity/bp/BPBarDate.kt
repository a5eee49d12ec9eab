/*
 * Pairs systolic and diastolic ints with a date string; the defaults are zero and empty.
 */
package com.r.h.hr.heartrate.activity.bp

import androidx.annotation.Keep

@Keep
data class BPBarDate(
    val systolic: Int = 0,
    val diastolic: Int = 0,
    val date: String = ""
)
