/*
 * Collects the shared fields for tracking events: ad id, SIM operator, device maker and model,
 * country code (twice), time, a new UUID, session id, locale and OS release. Defaults are computed
 * at each construction, so every instance gets a fresh timestamp and UUID, and missing tracker
 * values become empty strings.
 */
package com.r.h.hr.heartrate.tba

import app.tba.EventTracker

import android.os.Build

import androidx.annotation.Keep

import java.util.Locale
import java.util.UUID

@Keep
data class CommonFields(
    val sinter: String = EventTracker.adInfo?.id ?: "",
    val foal: String = EventTracker.telephonyManager?.simOperator ?: "",
    val almost: String = Build.MANUFACTURER,
    val yarn: String = "1.3.0",
    val tanya: String = EventTracker.countryCode ?: "",
    val slugging: String = Build.MODEL,
    val spinodal: String = EventTracker.countryCode ?: "",
    val aloha: Long = System.currentTimeMillis(),
    val cachalot: String = UUID.randomUUID().toString(),
    val hadrian: String = EventTracker.sessionId ?: "",
    val journey: String = "nickel",
    val hamper: String = Locale.getDefault().toString(),
    val bossy: String = Build.VERSION.RELEASE,
)
