/*
 * Holds one selectable language: a normalized language code and its display text.
 */
package com.r.h.hr.heartrate.activity.l

import androidx.annotation.Keep

@Keep
data class LG(val language: String, val desc: String)
