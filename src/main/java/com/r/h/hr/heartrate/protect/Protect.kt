/*
 * Holds one integer setting, heart_ref_ask, which defaults to 1.
 */
package com.r.h.hr.heartrate.protect

import androidx.annotation.Keep

@Keep
data class Protect(
    val heart_ref_ask: Int = 1,
)
