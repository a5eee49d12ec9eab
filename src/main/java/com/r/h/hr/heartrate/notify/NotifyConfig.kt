/*
 * Holds an Int flag and two NotifyConfigDetail settings, so a config built with no arguments is
 * still complete.
 */
package com.r.h.hr.heartrate.notify

import androidx.annotation.Keep

@Keep
data class NotifyConfig(
    val hr_pop: Int = 1,
    val hr_pop_time: NotifyConfigDetail = NotifyConfigDetail(),
    val hr_pop_unlock: NotifyConfigDetail = NotifyConfigDetail(),
) {
    /**
     * Each nested detail prints through its own toString.
     */
    override fun toString(): String {
        return "NotifyConfig(hr_pop=$hr_pop, hr_pop_time=$hr_pop_time, hr_pop_unlock=$hr_pop_unlock)"
    }
}
