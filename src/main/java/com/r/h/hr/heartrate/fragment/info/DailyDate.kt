/*
 * Holds one calendar day with its weekday text and whether it is selectable.
 */
package com.r.h.hr.heartrate.fragment.info

import androidx.annotation.Keep

@Keep
data class DailyDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val weekDay: String = "",
    var selectable: Boolean = true
)
