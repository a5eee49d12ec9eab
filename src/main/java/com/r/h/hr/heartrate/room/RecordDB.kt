/*
 * Abstract Room database that hands out three DAOs, HeartRateDao, BpDao and GlucoseDao, each
 * through its own abstract accessor.
 */
package com.r.h.hr.heartrate.room

import app.health.BpDao
import app.health.GlucoseDao
import app.health.HeartRateDao

import androidx.room.RoomDatabase

abstract class RecordDB : RoomDatabase() {
    abstract fun heartRateDao(): HeartRateDao
    abstract fun bloodPressureDao(): BpDao
    abstract fun bloodGlucoseDao(): GlucoseDao
}
