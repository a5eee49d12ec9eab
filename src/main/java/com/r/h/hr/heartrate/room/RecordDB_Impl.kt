package com.r.h.hr.heartrate.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.health.BloodPressureRecordDao
import app.health.BpDao
import app.health.CreateBgTableMigration
import app.health.CreateBpTableMigration
import app.health.GlucoseDao
import app.health.GlucoseRecordDao
import app.health.HeartRateDao
import app.health.HeartRateRecordDao

/**
 * The implementation that Room looks up for RecordDB: version 3, whose tables are heart_rate_record (version 1)
 * and the bp_record and bg_record tables that the two migrations add. It hands out the project's DAOs.
 */
class RecordDB_Impl : RecordDB() {
    private val heartRateDao by lazy { HeartRateRecordDao(this) }
    private val bpDao by lazy { BloodPressureRecordDao(this) }
    private val glucoseDao by lazy { GlucoseRecordDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `heart_rate_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eva` TEXT NOT NULL, `bpm` INTEGER NOT NULL, `age` INTEGER NOT NULL, `status` TEXT NOT NULL, `gender` TEXT NOT NULL, `time` INTEGER NOT NULL)"
                )
                CreateBpTableMigration().migrate(db)
                CreateBgTableMigration().migrate(db)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, "record_db_3")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    override fun clearAllTables() {
        runInTransaction { TABLES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }
    }

    override fun heartRateDao(): HeartRateDao = heartRateDao

    override fun bloodPressureDao(): BpDao = bpDao

    override fun bloodGlucoseDao(): GlucoseDao = glucoseDao

    private companion object {
        val TABLES = arrayOf("heart_rate_record", "bp_record", "bg_record")
    }
}
