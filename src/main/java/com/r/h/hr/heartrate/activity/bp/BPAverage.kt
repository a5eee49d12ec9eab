/*
 * Holds the maximum, minimum and average systolic and diastolic values plus a period, all ints
 * that default to zero.
 */
package com.r.h.hr.heartrate.activity.bp

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class or its fields.
 */
@Keep
data class BPAverage(
    val maxSystolic: Int = 0,
    val minSystolic: Int = 0,
    val averageSystolic: Int = 0,
    val averageDiastolic: Int = 0,
    val maxDiastolic: Int = 0,
    val minDiastolic: Int = 0,
    val period: Int = 0
)
