/*
 * Couples an image int with a status type, defaulting to -1 and Default.
 */
package com.r.h.hr.heartrate.activity.bg

import app.bg.activity.BgStatusType
import androidx.annotation.Keep

@Keep
data class BGStatus(
    val img: Int = -1,
    val status: BgStatusType = BgStatusType.Default
)
