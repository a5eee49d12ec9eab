/*
 * Immutable glucose average with its unit and period, defaulting to zero glucose in MMOL.
 */
package com.r.h.hr.heartrate.activity.bg

import app.bg.activity.GlucoseUnit
import androidx.annotation.Keep

@Keep
data class BGAverage(
    val glucose: Float = 0f,
    val unit: GlucoseUnit = GlucoseUnit.MMOL,
    val period: Int = 0
)
