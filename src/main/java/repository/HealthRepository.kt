package repository

import app.health.BpRecord
import com.r.h.hr.heartrate.room.RecordDB

/** The record DAOs of the app's database. */
class HealthRepository(db: RecordDB) {
    val heartRateDao = db.heartRateDao()
    val bpDao = db.bloodPressureDao()
    val glucoseDao = db.bloodGlucoseDao()

    suspend fun delete(record: BpRecord) = bpDao.delete(record)

    /** The blood pressure record taken at [time]. */
    suspend fun getById(time: Long) = bpDao.getById(time)
}
