/*
 * Groups three Long values and a String prefix, with defaults first=5, time=30 and limit=30.
 */
package com.r.h.hr.heartrate.notify

import androidx.annotation.Keep

@Keep
data class NotifyConfigDetail(
    val first: Long = 5,
    val time: Long = 30,
    val limit: Long = 30,
    val prefix: String = "",
) {
    override fun toString(): String {
        return "NotifyConfigDetail(first=$first, time=$time, limit=$limit, prefix=$prefix)"
    }
}
