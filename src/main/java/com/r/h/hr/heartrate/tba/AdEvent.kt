package com.r.h.hr.heartrate.tba

import androidx.annotation.Keep

/**
 * The ad event that AdCoroutine nests under "improper": which adapter and network served which unit, where and how,
 * and what it paid.
 */
@Keep
data class AdEvent(
    val adapter: String,
    val network: String,
    val unitId: String,
    val placement: String,
    val format: String,
    val revenue: Double = 0.0,
    val currency: String = "USD",
)
