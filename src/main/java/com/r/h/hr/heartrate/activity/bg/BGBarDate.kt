/*
 * Pairs one glucose value with a date string; the defaults are zero and empty.
 */
package com.r.h.hr.heartrate.activity.bg

import androidx.annotation.Keep

@Keep
data class BGBarDate(
    val glucose: Float = 0f,
    val date: String = ""
)
